/*
 * Sends the roster shown on the PDA: for each player, a name, X and Z, and an online flag.
 * PDAServerEvents builds one list each second and sends it to every player; on a client, handle
 * hands the list to PDAClientData.
 */
package com.obvazo.network;

import com.obvazo.client.PDAClientData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketPlayerList {

    private final List<PlayerInfo> players;

    /**
     * One roster entry; its fields are public and final and are read directly by encode.
     */
    public static class PlayerInfo {
        public final String name;
        public final double x, z;
        public final boolean online;

        public PlayerInfo(String name, double x, double z, boolean online) {
            this.name = name; this.x = x; this.z = z; this.online = online;
        }
    }

    public PacketPlayerList(List<PlayerInfo> players) {
        this.players = players;
    }

    public static void encode(PacketPlayerList pkt, FriendlyByteBuf buf) {
        // The layout is an int count followed by that many records. For example, two players give
        // the int 2, then a name, two doubles and a boolean twice.
        buf.writeInt(pkt.players.size());
        for (PlayerInfo p : pkt.players) {
            buf.m_130072_(p.name, 64);
            buf.writeDouble(p.x);
            buf.writeDouble(p.z);
            buf.writeBoolean(p.online);
        }
    }

    public static PacketPlayerList decode(FriendlyByteBuf buf) {
        // A count of zero or less yields an empty list, because the loop never runs.
        int count = buf.readInt();
        List<PlayerInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new PlayerInfo(
                    buf.m_130136_(64),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readBoolean()
            ));
        }
        return new PacketPlayerList(list);
    }

    public static void handle(PacketPlayerList pkt, Supplier<NetworkEvent.Context> ctx) {
        // The decoded list is passed on as is, on the main thread and only on the client.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                        PDAClientData.updatePlayerList(pkt.players)
                )
        );
        ctx.get().setPacketHandled(true);
    }
}
