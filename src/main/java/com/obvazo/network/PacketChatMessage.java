/*
 * Carries one PDA chat line from the server to clients: the sender's name, the text and a
 * timestamp. The server builds it in PDAServerEvents.broadcastPDAMessage and in PacketSOS; on a
 * client, handle stores the line in PDAClientData.
 */
package com.obvazo.network;

import com.obvazo.client.ModSounds;
import com.obvazo.client.PDAClientData;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketChatMessage {

    private final String sender;
    private final String message;
    private final long   timestamp;

    public PacketChatMessage(String sender, String message, long timestamp) {
        this.sender    = sender;
        this.message   = message;
        this.timestamp = timestamp;
    }

    /**
     * Field order here must match decode; both sides use a bound of 64 for the sender and 256 for
     * the message, and the timestamp goes as a long.
     */
    public static void encode(PacketChatMessage pkt, FriendlyByteBuf buf) {
        buf.m_130072_(pkt.sender,  64);
        buf.m_130072_(pkt.message, 256);
        buf.writeLong(pkt.timestamp);
    }

    public static PacketChatMessage decode(FriendlyByteBuf buf) {
        return new PacketChatMessage(
                buf.m_130136_(64),
                buf.m_130136_(256),
                buf.readLong()
        );
    }

    public static void handle(PacketChatMessage pkt,
                              Supplier<NetworkEvent.Context> ctx) {
        // The work is queued onto the main thread, and DistExecutor keeps the client-only body
        // from running on a server.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                    PDAClientData.addChatMessage(pkt.sender, pkt.message, pkt.timestamp);
                    // The message is stored before this check, so turning sound off never drops a
                    // message.
                    if (PDAClientData.isSoundEnabled()) {
                        Minecraft.m_91087_().f_91074_  // localPlayer
                                .m_5496_(ModSounds.PDA_MESSAGE.get(), 1f, 1f);
                    }
                })
        );
        ctx.get().setPacketHandled(true);
    }
}
