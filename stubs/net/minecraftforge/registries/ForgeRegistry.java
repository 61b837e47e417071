// Stand-in for a Forge registry: entries by their ResourceLocation.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    void register(ResourceLocation id, T entry) {
        entries.put(id, entry);
    }

    public T getValue(ResourceLocation id) {
        return entries.get(id);
    }
}
