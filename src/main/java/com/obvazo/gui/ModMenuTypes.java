/*
 * Registers the PDA menu type under the mod's namespace, so a PDA screen opened on the server can
 * be rebuilt on the client.
 */
package com.obvazo.gui;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "obvazo");

    /**
     * The client-side factory ignores the extra data buffer and builds PDAMenu from the window id
     * and inventory alone.
     */
    public static final RegistryObject<MenuType<PDAMenu>> PDA_MENU =
            MENU_TYPES.register("pda_menu",
                    () -> IForgeMenuType.create((windowId, inv, data) ->
                            new PDAMenu(windowId, inv)));
}
