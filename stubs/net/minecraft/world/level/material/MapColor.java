// Stand-in for Minecraft's MapColor: an RGB colour drawn on maps.
package net.minecraft.world.level.material;

public class MapColor {
    public final int f_283871_;

    public MapColor(int rgb) {
        this.f_283871_ = rgb;
    }
}
