/*
 * Tells one client where its own player is: name, X and Z, yaw, world time and dimension id.
 * PDAServerEvents sends it to each player every 20 server ticks, ahead of the player list, and
 * handle passes the values to PDAClientData.updateMapData on the client's main thread.
 */
package com.obvazo.network;

import com.obvazo.client.PDAClientData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketMapData {

    private final String selfName;
    private final double selfX;
    private final double selfZ;
    private final float  selfYaw;
    private final long   worldTime;
    private final String dimensionId;

    public PacketMapData(String selfName, double selfX, double selfZ, float selfYaw,
                         long worldTime, String dimensionId) {
        this.selfName    = selfName;
        this.selfX       = selfX;
        this.selfZ       = selfZ;
        this.selfYaw     = selfYaw;
        this.worldTime   = worldTime;
        this.dimensionId = dimensionId;
    }

    /**
     * Wire layout in order: name (bound 64), X and Z as doubles, yaw as a float, time as a long,
     * then the dimension id (bound 128). Decode reads in exactly this order, so adding a field
     * means changing both methods.
     */
    public static void encode(PacketMapData pkt, FriendlyByteBuf buf) {
        buf.m_130072_(pkt.selfName, 64);
        buf.writeDouble(pkt.selfX);
        buf.writeDouble(pkt.selfZ);
        buf.writeFloat(pkt.selfYaw);
        buf.writeLong(pkt.worldTime);
        buf.m_130072_(pkt.dimensionId, 128);
    }

    public static PacketMapData decode(FriendlyByteBuf buf) {
        // Each value is read into a local first, which keeps the read order explicit and visibly
        // matched to encode.
        String selfName    = buf.m_130136_(64);
        double selfX       = buf.readDouble();
        double selfZ       = buf.readDouble();
        float  selfYaw     = buf.readFloat();
        long   worldTime   = buf.readLong();
        String dimensionId = buf.m_130136_(128);
        return new PacketMapData(selfName, selfX, selfZ, selfYaw, worldTime, dimensionId);
    }

    public static void handle(PacketMapData pkt, Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the main thread; DistExecutor runs the update only on the client side.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                        PDAClientData.updateMapData(
                                pkt.selfName,
                                pkt.selfX, pkt.selfZ, pkt.selfYaw,
                                pkt.worldTime, pkt.dimensionId
                        )
                )
        );
        ctx.get().setPacketHandled(true);
    }
}
