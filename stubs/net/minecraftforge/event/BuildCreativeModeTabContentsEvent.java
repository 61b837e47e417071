// Stand-in for Forge's BuildCreativeModeTabContentsEvent: collects the items listed in one creative tab.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<?> tabKey;
    public final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<?> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<?> getTabKey() {
        return tabKey;
    }

    public void accept(Supplier<? extends Item> item) {
        // Duplicates are kept here; Minecraft throws when a tab gets the same item twice.
        entries.add(item.get());
    }
}
