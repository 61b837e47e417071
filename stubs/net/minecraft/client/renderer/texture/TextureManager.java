// Stand-in for Minecraft's TextureManager: dynamic textures by location, and PNGs read from assets/ on the class path.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, NativeImage> textures = new HashMap<>();
    private int dynamicCount;

    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        // One counter is shared by every name here, so a name's first texture may not end in _1;
        // Minecraft counts each name from 1.
        ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + ++dynamicCount);
        textures.put(location, texture.m_117991_());
        return location;
    }

    public NativeImage getImage(ResourceLocation location) {
        return textures.computeIfAbsent(location, TextureManager::load);
    }

    private static NativeImage load(ResourceLocation location) {
        try (InputStream in = TextureManager.class.getResourceAsStream("/assets/" + location.namespace() + "/" + location.path())) {
            BufferedImage png = in == null ? null : ImageIO.read(in);
            if (png != null) {
                NativeImage image = new NativeImage(png.getWidth(), png.getHeight());
                for (int y = 0; y < image.height; y++) {
                    for (int x = 0; x < image.width; x++) {
                        int argb = png.getRGB(x, y);
                        image.m_84988_(x, y, argb & 0xFF00FF00 | (argb & 0xFF) << 16 | (argb >> 16 & 0xFF));
                    }
                }
                return image;
            }
        } catch (Exception e) {
            System.err.println("[WARN] Could not read texture " + location + ": " + e);
        }
        System.err.println("[WARN] Missing texture " + location);
        // A missing texture is one magenta pixel here; Minecraft's is a 16 by 16 magenta and black
        // checkerboard.
        NativeImage missing = new NativeImage(1, 1);
        missing.m_84988_(0, 0, 0xFFFF00FF);
        return missing;
    }
}
