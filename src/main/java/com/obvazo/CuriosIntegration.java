package com.obvazo;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;

import top.theillusivec4.curios.api.SlotTypeMessage;

/**
 * Registers a single "pda" slot type with Curios over inter-mod messaging; the icon points at a
 * texture under the obvazo namespace.
 */
public class CuriosIntegration {
    public static void sendImc(InterModEnqueueEvent event) {
        InterModComms.sendTo("curios", "register_type",
                () -> new SlotTypeMessage.Builder("pda")
                        .icon(new ResourceLocation("obvazo", "item/pda_slot_icon"))
                        .priority(100)
                        .size(1)
                        .build());
    }
}
