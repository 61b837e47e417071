// Stand-in for Minecraft's DynamicTexture: a texture whose pixels the code writes; no GPU to upload to.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture implements AutoCloseable {
    private final NativeImage pixels;

    public DynamicTexture(int width, int height, boolean useCalloc) {
        this.pixels = new NativeImage(width, height);
    }

    public NativeImage m_117991_() {
        return pixels;
    }

    /**
     * Uploads nothing; Minecraft sends the pixels to the GPU.
     */
    public void m_117985_() {
    }

    @Override
    public void close() {
        pixels.close();
    }
}
