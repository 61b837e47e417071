package com.obvazo.event;

import com.obvazo.network.ModNetwork;
import com.obvazo.network.PacketChatMessage;
import com.obvazo.network.PacketMapData;
import com.obvazo.network.PacketPlayerList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Every 20 server ticks, sends each online player the full player list and their own map data; the
 * chat broadcast used by PacketPDAChat also lives here.
 */
@Mod.EventBusSubscriber(modid = "obvazo")
public class PDAServerEvents {

    // Отправляем список игроков и карту каждые 20 тиков (1 сек)
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires twice per tick (START and END); without this filter the counter
        // would advance twice as fast.
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;
        // At 20 ticks per second this gives one update per second; the counter is static and
        // shared, so every call path counts the same ticks.
        if (tickCounter < 20) return;
        tickCounter = 0;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // The server can be absent while it is starting or stopping; in that case this tick is
        // skipped after the counter has already been reset.
        if (server == null) return;

        // The same snapshot feeds both loops, so a player who joins mid-call receives nothing
        // until the next second.
        List<ServerPlayer> allPlayers = server.m_6846_().m_11314_();

        // Список игроков для PDA
        List<PacketPlayerList.PlayerInfo> infoList = new ArrayList<>();
        // Every entry is marked online because only currently connected players are listed.
        for (ServerPlayer sp : allPlayers) {
            infoList.add(new PacketPlayerList.PlayerInfo(
                    sp.m_7755_().getString(),
                    sp.m_20185_(),
                    sp.m_20189_(),
                    true
            ));
        }

        // Time is taken from the overworld, whose clock the other dimensions share; the dimension is
        // each player's own.
        long worldTime  = server.m_129783_().m_46468_();

        // Рассылаем каждому клиенту список и данные о его позиции
        for (ServerPlayer sp : allPlayers) {
            String dimId    = sp.m_9236_().m_46472_().m_135782_().toString();
            // Map data goes first: the client needs its own name and position to tell who is nearby.
            // Данные карты — только позиция самого игрока
            ModNetwork.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> sp),
                    new PacketMapData(
                            sp.m_7755_().getString(),
                            sp.m_20185_(), sp.m_20189_(),
                            sp.m_146908_(),
                            worldTime, dimId
                    ));

            // Список игроков — всем
            ModNetwork.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> sp),
                    new PacketPlayerList(infoList));
        }
    }

    /** Рассылает сообщение всем игрокам */
    public static void broadcastPDAMessage(ServerPlayer sender, String message) {
        // Returns silently with no server, so the message is dropped with no error.
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        // The timestamp is in game ticks of that level, whereas PacketSOS passes wall-clock
        // milliseconds in the same field.
        long timestamp = server.m_129783_().m_46468_();
        String senderName = sender.m_7755_().getString();

        // Пакет-формат чтобы клиент знал, чьё это сообщение
        PacketChatMessage packet = new PacketChatMessage(senderName, message, timestamp);

        // Рассылаем всем игрокам
        ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
    }
}
