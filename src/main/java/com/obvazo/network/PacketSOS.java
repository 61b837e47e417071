/*
 * A request from a client asking for help. On the server, handle turns the sender's position into
 * a chat line and a map marker, and broadcasts both to all players.
 */
package com.obvazo.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class PacketSOS {

    /**
     * The packet has no fields and is recognised only by its channel id, so encode writes nothing
     * and decode just creates a new instance.
     */
    public static void encode(PacketSOS msg, FriendlyByteBuf buffer) {
        // пакет без данных
    }

    public static PacketSOS decode(FriendlyByteBuf buffer) {
        return new PacketSOS();
    }

    public static void handle(PacketSOS msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // The cast truncates toward zero, so an X of -3.7 shows as -3 and 12.9 as 12; the
                // map signal below keeps the exact doubles.
                int x = (int) player.m_20185_();
                int y = (int) player.m_20186_();
                int z = (int) player.m_20189_();
                String message = "§n§cНА ПОМОЩЬ [" + x + ", " + y + ", " + z + "], SOS!!!§r";
                // Отправляем в чат PDA
                ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(),
                        new PacketChatMessage(player.m_7755_().getString(), message, System.currentTimeMillis()));
                // Отправляем сигнал на карту
                ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(),
                        new PacketSOSSignal(player.m_20185_(), player.m_20189_()));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
