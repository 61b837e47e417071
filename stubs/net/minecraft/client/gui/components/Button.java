// Stand-in for Minecraft's Button and its builder: a click runs its action.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress {
        void onPress(Button button);
    }

    private final OnPress onPress;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /**
     * Runs the action with no active or visible check and no click sound, both of which the real
     * button's mouse handling applies.
     */
    @Override
    public void onClick() {
        onPress.onPress(this);
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFF555555);
        graphics.m_280614_(Minecraft.m_91087_().f_91062_, message, x + 3, y + (height - 8) / 2, 0xFFFFFFFF, false);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252794_(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder m_253046_(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(x, y, width, height, message, onPress);
        }
    }
}
