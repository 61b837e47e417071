// Stand-in for Minecraft's EditBox: a one-line text field that keeps to its max length.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_94194_(boolean visible) {
        f_93624_ = visible;
    }

    public String m_94155_() {
        return value;
    }

    /**
     * Text longer than the max length is stored whole here; Minecraft's EditBox cuts it to the max
     * length.
     */
    public void m_94144_(String value) {
        this.value = value;
    }

    public boolean m_94204_() {
        return f_93624_ && isFocused();
    }

    /**
     * Appends at the end, with no cursor, selection or character filter; Minecraft's EditBox
     * inserts at the cursor and accepts only allowed characters.
     */
    @Override
    public boolean charTyped(char c) {
        if (value.length() >= maxLength) return false;
        value += c;
        return true;
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.m_280509_(x, y, x + width, y + height, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        graphics.m_280056_(Minecraft.m_91087_().f_91062_, value, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, false);
    }
}
