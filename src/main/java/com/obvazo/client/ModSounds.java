/*
 * Declares five sound events in a deferred register under the obvazo namespace. register must be
 * called with the mod event bus so the entries get created, after which PDAClientData plays them
 * through get().
 */
package com.obvazo.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Must stay above the RegistryObject fields: static fields initialize in textual order, and
     * registerSoundEvent would otherwise find SOUND_EVENTS still null.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "obvazo");

    public static final RegistryObject<SoundEvent> PDA_ON = registerSoundEvent("pda_on");
    public static final RegistryObject<SoundEvent> PDA_OFF = registerSoundEvent("pda_off");
    public static final RegistryObject<SoundEvent> PDA_MESSAGE = registerSoundEvent("pda_message");
    public static final RegistryObject<SoundEvent> PDA_DETECT = registerSoundEvent("pda_detect");
    public static final RegistryObject<SoundEvent> PDA_SEND = registerSoundEvent("pda_send");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // Each event id matches its registry name in the obvazo namespace and needs a matching
        // sounds.json entry.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("obvazo", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
