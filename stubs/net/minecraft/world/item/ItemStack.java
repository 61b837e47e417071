// Stand-in for Minecraft's ItemStack: a stack of one item, or the empty stack.
package net.minecraft.world.item;

public record ItemStack(Item item) {
    public static final ItemStack f_41583_ = new ItemStack(null);
}
