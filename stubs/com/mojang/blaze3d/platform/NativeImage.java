// Stand-in for Minecraft's NativeImage: a plain array of ABGR pixels.
package com.mojang.blaze3d.platform;

public class NativeImage implements AutoCloseable {
    public final int width, height;
    private final int[] pixels;

    public NativeImage(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public void m_84988_(int x, int y, int abgr) {
        pixels[y * width + x] = abgr;
    }

    public int getPixel(int x, int y) {
        return pixels[y * width + x];
    }

    /**
     * Empty here; the real NativeImage frees its native memory on close.
     */
    @Override
    public void close() {
    }
}
