package com.obvazo.item;

import com.obvazo.gui.PDAMenuProvider;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * Using the PDA opens its screen; the menu is opened on the server, which sends it to the client.
 */
public class PDAItem extends Item {

    public PDAItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Only a server player opens the menu, so the screen opens once, sent to the client by the
        // server.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, new PDAMenuProvider());
        }
        // The held stack comes back unchanged; using the PDA uses nothing up.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
