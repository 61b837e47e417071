/*
 * Carries an SOS position from the server to clients, where handle records a marker at that X and
 * Z in PDAClientData.
 */
package com.obvazo.network;

import com.obvazo.client.PDAClientData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PacketSOSSignal {
    private final double x, z;

    public PacketSOSSignal(double x, double z) {
        this.x = x;
        this.z = z;
    }

    /**
     * Two doubles are written, X then Z; decode reads them in the same order, because Java
     * evaluates arguments left to right.
     */
    public static void encode(PacketSOSSignal msg, FriendlyByteBuf buffer) {
        buffer.writeDouble(msg.x);
        buffer.writeDouble(msg.z);
    }

    public static PacketSOSSignal decode(FriendlyByteBuf buffer) {
        return new PacketSOSSignal(buffer.readDouble(), buffer.readDouble());
    }

    public static void handle(PacketSOSSignal msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            PDAClientData.addSOSSignal(msg.x, msg.z);
        });
        ctx.get().setPacketHandled(true);
    }
}
