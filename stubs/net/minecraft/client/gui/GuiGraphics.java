// Stand-in for Minecraft's GuiGraphics: draws fills, block-glyph text and textures into a BufferedImage, and keeps the texts drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final BufferedImage image;
    private int originX, originY;
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
    }

    public void translate(int dx, int dy) {
        originX += dx;
        originY += dy;
    }

    /**
     * Draws nothing when a corner pair is reversed, whereas the real fill swaps the corners first.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        for (int y = y1; y < y2; y++) {
            for (int x = x1; x < x2; x++) blend(x + originX, y + originY, argb);
        }
    }

    /**
     * Each non-space character becomes a solid 5 by 7 block rather than a glyph, and the shadow
     * flag is ignored, where the real drawString draws a shadow when it is true.
     */
    public int m_280056_(Font font, String text, int x, int y, int argb, boolean shadow) {
        texts.add(text);
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != ' ') m_280509_(x + i * 6, y + 1, x + i * 6 + 5, y + 8, argb);
        }
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int argb, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, argb, shadow);
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        m_280509_(x + 10, y - 14, x + 14 + font.m_92895_(text.getString()), y - 2, 0xF0100010);
        m_280056_(font, text.getString(), x + 12, y - 12, 0xFFFFFFFF, false);
    }

    /** Draws the part u..u+w, v..v+h of a texture taken as texW x texH, scaled onto w x h at x, y. */
    public void m_280163_(ResourceLocation location, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        NativeImage texture = Minecraft.m_91087_().m_91097_().getImage(location);
        float[] tint = RenderSystem.getShaderColor();
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int abgr = texture.getPixel((int) ((u + i) * texture.width / texW), (int) ((v + j) * texture.height / texH));
                int r = (int) ((abgr & 0xFF) * tint[0]), g = (int) ((abgr >> 8 & 0xFF) * tint[1]);
                int b = (int) ((abgr >> 16 & 0xFF) * tint[2]), a = (int) ((abgr >>> 24) * tint[3]);
                blend(x + i + originX, y + j + originY, a << 24 | r << 16 | g << 8 | b);
            }
        }
    }

    private void blend(int x, int y, int argb) {
        int a = argb >>> 24;
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight() || a == 0) return;
        int old = image.getRGB(x, y), out = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            out |= (((argb >> shift & 0xFF) * a + (old >> shift & 0xFF) * (255 - a)) / 255) << shift;
        }
        image.setRGB(x, y, out);
    }
}
