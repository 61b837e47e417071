// Stand-in for Minecraft's AbstractContainerMenu: a menu of a type.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final MenuType<?> type;

    /**
     * The container id is dropped here; Minecraft keeps it.
     */
    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);
}
