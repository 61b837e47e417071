/*
 * Carries a chat line typed on a client to the server. There, handle checks it and passes it to
 * PDAServerEvents.broadcastPDAMessage, which sends it back to all players as a PacketChatMessage.
 */
package com.obvazo.network;

import com.obvazo.event.PDAServerEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketPDAChat {

    private final String message;

    public PacketPDAChat(String message) {
        this.message = message;
    }

    public static void encode(PacketPDAChat pkt, FriendlyByteBuf buf) {
        buf.m_130072_(pkt.message, 256);
    }

    public static PacketPDAChat decode(FriendlyByteBuf buf) {
        return new PacketPDAChat(buf.m_130136_(256));
    }

    public static void handle(PacketPDAChat pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // getSender is null when the packet did not arrive from a player's connection; in that
            // case nothing is broadcast.
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            // Не пускаем пустые сообщения
            if (pkt.message.isBlank()) return;
            PDAServerEvents.broadcastPDAMessage(sender, pkt.message);
        });
        ctx.get().setPacketHandled(true);
    }
}
