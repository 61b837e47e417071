// Stand-in for Minecraft's CreativeModeTabs: the one tab key the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<Item> f_256869_ = new ResourceKey<>(new ResourceLocation("minecraft", "tools_and_utilities"));
}
