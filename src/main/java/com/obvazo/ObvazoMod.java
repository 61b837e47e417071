package com.obvazo;

import com.obvazo.client.ModSounds;
import com.obvazo.gui.ModMenuTypes;
import com.obvazo.item.ModItems;
import com.obvazo.network.ModNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry point: registers the item, menu type, sounds and packets, and the Curios slot message.
 */
@Mod("obvazo")
public class ObvazoMod {
    public ObvazoMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registers must join the mod bus in the constructor, before registry events fire, or
        // their entries never register.
        ModItems.ITEMS.register(bus);
        ModMenuTypes.MENU_TYPES.register(bus);
        ModSounds.register(bus);
        ModNetwork.register();
        bus.addListener(CuriosIntegration::sendImc);
    }
}
