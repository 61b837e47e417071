/*
 * Sets up the mod's single network channel and assigns ids to its seven packet types; every packet
 * class in this package is sent over CHANNEL.
 */
package com.obvazo.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    /**
     * Both predicates accept a peer only when it reports exactly this version string, so a client
     * and a server holding different values refuse each other.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("obvazo", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids come from registration order: PacketPDAChat gets 0, PacketPlayerList 1, and so on up to
     * PacketSOSSignal at 6. Client and server must register in the same order, or a packet is
     * decoded as the wrong type.
     */
    private static int packetId = 0;

    /**
     * Регистрация всех сетевых пакетов мода.
     */
    public static void register() {
        // register must run once per side; a second call would continue numbering from 7 and
        // register the same classes again.
        CHANNEL.registerMessage(packetId++,
                PacketPDAChat.class,
                PacketPDAChat::encode,
                PacketPDAChat::decode,
                PacketPDAChat::handle);
        CHANNEL.registerMessage(packetId++,
                PacketPlayerList.class,
                PacketPlayerList::encode,
                PacketPlayerList::decode,
                PacketPlayerList::handle);
        CHANNEL.registerMessage(packetId++,
                PacketChatMessage.class,
                PacketChatMessage::encode,
                PacketChatMessage::decode,
                PacketChatMessage::handle);
        CHANNEL.registerMessage(packetId++,
                PacketMapData.class,
                PacketMapData::encode,
                PacketMapData::decode,
                PacketMapData::handle);
        CHANNEL.registerMessage(packetId++, PacketOpenPDA.class, PacketOpenPDA::encode, PacketOpenPDA::decode, PacketOpenPDA::handle);
        CHANNEL.registerMessage(packetId++, PacketSOS.class, PacketSOS::encode, PacketSOS::decode, PacketSOS::handle);
        CHANNEL.registerMessage(packetId++, PacketSOSSignal.class, PacketSOSSignal::encode, PacketSOSSignal::decode, PacketSOSSignal::handle);
    }
}
