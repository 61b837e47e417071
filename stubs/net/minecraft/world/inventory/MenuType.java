// Stand-in for Minecraft's MenuType: makes the client-side menu of its kind.
package net.minecraft.world.inventory;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    public interface Factory<T> {
        T create(int windowId, Inventory inventory, FriendlyByteBuf data);
    }

    private final Factory<T> factory;

    public MenuType(Factory<T> factory) {
        this.factory = factory;
    }

    public T create(int windowId, Inventory inventory) {
        // The factory gets an empty buffer here; Forge passes the server's extra data, or null.
        return factory.create(windowId, inventory, new FriendlyByteBuf(Unpooled.buffer()));
    }
}
