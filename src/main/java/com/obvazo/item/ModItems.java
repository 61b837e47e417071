/*
 * Registers the PDA item under the mod's namespace and adds it to one creative tab when that tab's
 * contents are built; the class listens on the mod event bus.
 */
package com.obvazo.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * ModItems регистрирует Item, вкладка подключается через BuildCreativeModeTabContentsEvent.
 */
@Mod.EventBusSubscriber(modid = "obvazo", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "obvazo");

    /**
     * The RegistryObject holds no item until the deferred register has run, so calling get()
     * before registration fails.
     */
    public static final RegistryObject<Item> STALKER_PDA =
            ITEMS.register("stalker_pda", PDAItem::new);

    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Runs once for each tab being built; only the tab with key f_256869_ receives the PDA,
        // and every other tab is left untouched.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(STALKER_PDA);
        }
    }
}
