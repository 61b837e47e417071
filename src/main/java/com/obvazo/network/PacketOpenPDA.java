package com.obvazo.network;

import com.obvazo.gui.PDAMenuProvider;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Empty request sent by the PDA key: the server opens the PDA for the sender.
 */
public class PacketOpenPDA {

    public static void encode(PacketOpenPDA msg, FriendlyByteBuf buffer) {
        // пакет без данных
    }

    public static PacketOpenPDA decode(FriendlyByteBuf buffer) {
        return new PacketOpenPDA();
    }

    public static void handle(PacketOpenPDA msg, Supplier<NetworkEvent.Context> ctx) {
        // The handler runs off the server thread, so opening the menu is queued onto it.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender means the packet did not come from a player connection.
            if (player != null) {
                NetworkHooks.openScreen(player, new PDAMenuProvider());
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
