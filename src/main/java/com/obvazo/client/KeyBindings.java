/*
 * Declares the PDA key mapping, which defaults to P in the obvazo category, and registers it with
 * Forge when the mod event bus fires RegisterKeyMappingsEvent; value = Dist.CLIENT subscribes it
 * only on the client.
 */
package com.obvazo.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "obvazo", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindings {
    public static final KeyMapping OPEN_PDA = new KeyMapping(
            "key.obvazo.open_pda",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_P,
            "key.categories.obvazo");

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_PDA);
    }
}
