// Stand-in for Minecraft's KeyMapping: counts the presses of its key once it is registered.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private final int key;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    /** The host presses a key by its GLFW code; only registered mappings see it. */
    public static void press(int key) {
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
