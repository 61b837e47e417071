// Stand-in for Minecraft's Font: fixed-width glyphs, 6 px wide and 9 px a line.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;

    /**
     * Every character is 6 px here; Minecraft's widths vary by glyph.
     */
    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
