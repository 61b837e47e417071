// Stand-in for the integrated Minecraft server: an overworld, a player list the host fills, and ticks.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final Level overworld = new Level(false, new ResourceKey<>(new ResourceLocation("minecraft", "overworld")));

    public MinecraftServer() {
        ServerLifecycleHooks.setCurrentServer(this);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public Level m_129783_() {
        return overworld;
    }

    /**
     * Only the two tick events are posted; Minecraft ticks levels and players between them.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
