// Stand-in for Forge's NetworkHooks: opens a menu on the server and, for the client's own player, its screen.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    /**
     * One shared counter, not each player's as in Forge.
     */
    private static int windowId;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        AbstractContainerMenu menu = provider.m_7208_(++windowId, player.inventory, player);
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ != null && minecraft.f_91074_.m_7755_().getString().equals(player.m_7755_().getString())) {
            MenuScreens.create(menu.type, minecraft, windowId, provider.m_5446_());
        }
    }
}
