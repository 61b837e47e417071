// Stand-in for Minecraft's KeyMapping: counts the presses of its key once it is registered, while no screen is open.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.screens.Screen;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private final int key;
    private int clicks;

    /**
     * Name and category are ignored, unlike Minecraft's, which keys every mapping by name.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    /** The host presses a key by its GLFW code: an open screen takes it, else the registered mappings see it. */
    public static void press(int key) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen != null) {
            screen.m_7933_(key, 0, 0);
            return;
        }
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.key == key) mapping.clicks++;
        }
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
