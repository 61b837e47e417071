/*
 * Draws a 256×256 top-down map of the world around a center block into one dynamic texture and
 * returns that texture's location for drawing. getMapTexture creates and registers the texture on
 * first use, then redraws it only when the center or zoom has moved past a small threshold since
 * the last draw. close releases the texture and resets state so that the next call rebuilds it.
 */
package com.obvazo.client;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class MapRenderer {
    private static final int TEXTURE_SIZE = 256;
    private static DynamicTexture mapTexture;
    private static ResourceLocation textureLocation;
    
    private static int lastX = Integer.MAX_VALUE;
    private static int lastZ = Integer.MAX_VALUE;
    /**
     * For a positive zoom, this -1 sentinel alone makes the first call after startup or close
     * redraw.
     */
    private static float lastZoom = -1f;

    public static ResourceLocation getMapTexture(int centerX, int centerZ, float zoom) {
        if (mapTexture == null) {
            mapTexture = new DynamicTexture(TEXTURE_SIZE, TEXTURE_SIZE, false);
            textureLocation = Minecraft.m_91087_().m_91097_().m_118490_("pda_map", mapTexture);
        }

        // Redraws when the center moves more than 2 blocks on either axis or the zoom changes by
        // more than 0.05, so a shift of exactly 2 blocks reuses the old image.
        if (Math.abs(centerX - lastX) > 2 || Math.abs(centerZ - lastZ) > 2 || Math.abs(zoom - lastZoom) > 0.05f) {
            updateTexture(centerX, centerZ, zoom);
            lastX = centerX;
            lastZ = centerZ;
            lastZoom = zoom;
        }

        return textureLocation;
    }

    private static void updateTexture(int centerX, int centerZ, float zoom) {
        NativeImage img = mapTexture.m_117991_();
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || img == null) return;

        for (int x = 0; x < TEXTURE_SIZE; x++) {
            for (int z = 0; z < TEXTURE_SIZE; z++) {
                // Each pixel steps 1/zoom blocks from the center. At zoom 2, pixel 0 maps to
                // centerX - 64, and because the cast truncates toward zero, pixels 127, 128 and
                // 129 all map to centerX.
                int worldX = centerX + (int)((x - TEXTURE_SIZE / 2) / zoom);
                int worldZ = centerZ + (int)((z - TEXTURE_SIZE / 2) / zoom);
                
                int color = 0xFF000000; // Default Black (if chunk not loaded)

                if (level.m_46805_(new net.minecraft.core.BlockPos(worldX, 0, worldZ))) {
                    // Topmost block taken from the surface heightmap
                    net.minecraft.core.BlockPos pos = level.m_5452_(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE, new net.minecraft.core.BlockPos(worldX, 0, worldZ)).m_7495_();
                    BlockState state = level.m_8055_(pos);
                    
                    // Get the map color of the block
                    color = state.m_284242_(level, pos).f_283871_ | 0xFF000000;
                    
                    // Simple shading when the block above is not air
                    net.minecraft.core.BlockPos posAbove = pos.m_7494_();
                    if (!level.m_8055_(posAbove).m_60795_()) {
                        // Darken the color
                        int r = (color >> 16) & 0xFF;
                        int g = (color >> 8) & 0xFF;
                        int b = color & 0xFF;
                        color = 0xFF000000 | (r/2 << 16) | (g/2 << 8) | (b/2);
                    }
                }
                
                // Swap Red and Blue for NativeImage (ABGR format)
                int r = (color >> 16) & 0xFF;
                int g = (color >> 8) & 0xFF;
                int b = color & 0xFF;
                img.m_84988_(x, z, 0xFF000000 | (b << 16) | (g << 8) | r);
            }
        }
        mapTexture.m_117985_();
    }

    public static void close() {
        if (mapTexture != null) {
            mapTexture.close();
            // Cleared so the next getMapTexture call builds, registers and draws a fresh texture.
            mapTexture = null;
            lastZoom = -1f;
        }
    }
}
