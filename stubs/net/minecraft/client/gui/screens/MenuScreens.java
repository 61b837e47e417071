// Stand-in for Minecraft's MenuScreens: which screen opens for which menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U create(M menu, Inventory inventory, Component title);
    }

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // A second registration for the same type silently replaces the first here; Minecraft's
        // MenuScreens throws on a duplicate.
        SCREENS.put(type, constructor);
    }

    /** Makes the client menu through the type's factory and opens the screen registered for the type. */
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> void create(MenuType<M> type, Minecraft minecraft, int windowId, Component title) {
        ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(type);
        if (constructor == null) {
            System.err.println("[WARN] No screen registered for menu type " + type);
            return;
        }
        Inventory inventory = minecraft.f_91074_.inventory;
        // The new menu is not stored as the player's open container menu here, as Minecraft's
        // MenuScreens does.
        minecraft.m_91152_(constructor.create(type.create(windowId, inventory), inventory, title));
    }
}
