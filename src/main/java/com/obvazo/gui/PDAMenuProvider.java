/*
 * Supplies the PDA menu's title from a translation key, and builds the server-side menu when the
 * PDA is opened for a player.
 */
package com.obvazo.gui;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

public class PDAMenuProvider implements MenuProvider {

    @Nonnull @Override
    public Component m_5446_() {
        return Component.m_237115_("gui.obvazo.pda_title");
    }

    @Nullable @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player player) {
        // Uses the same PDAMenu constructor as the client factory in ModMenuTypes, so both sides
        // build a matching menu; the player argument is unused.
        return new PDAMenu(windowId, inv);
    }
}
