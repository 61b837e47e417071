/*
 * Two client handlers run on separate buses. The game-bus tick handler turns queued PDA key
 * presses into open requests to the server. The mod-bus setup handler binds the PDA menu type to
 * PDAScreen, so a menu the server opens shows that screen.
 */
package com.obvazo.client;

import com.obvazo.gui.ModMenuTypes;
import com.obvazo.gui.PDAScreen;
import com.obvazo.network.ModNetwork;
import com.obvazo.network.PacketOpenPDA;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only: each press of the PDA key asks the server to open the PDA.
 */
@Mod.EventBusSubscriber(modid = "obvazo", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in a START and an END phase, and acting on END alone handles the
        // queued presses once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        // A loop rather than an if, so two presses queued before one tick send two requests.
        while (KeyBindings.OPEN_PDA.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new PacketOpenPDA());
        }
    }

    /**
     * Mod bus: ties the PDA menu to its screen.
     */
    @Mod.EventBusSubscriber(modid = "obvazo", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            MenuScreens.m_96206_(ModMenuTypes.PDA_MENU.get(), PDAScreen::new);
        }
    }
}
