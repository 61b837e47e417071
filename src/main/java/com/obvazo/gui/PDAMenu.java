package com.obvazo.gui;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The PDA's menu: it has no slots, so there is nothing to move and it is always valid.
 */
public class PDAMenu extends AbstractContainerMenu {

    public PDAMenu(int windowId, Inventory inv) {
        // PDA_MENU must already be registered, since its get() runs whenever a PDAMenu is built.
        super(ModMenuTypes.PDA_MENU.get(), windowId);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always true, so the menu never closes on its own.
        return true;
    }
}
