// Stand-in for Minecraft's Level: its side, its dimension, and a day time the host sets.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public class Level {
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private long dayTime;

    public Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }
}
