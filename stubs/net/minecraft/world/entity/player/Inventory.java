// Stand-in for Minecraft's Inventory: the PDA's menu has no slots, so it holds nothing.
package net.minecraft.world.entity.player;

public class Inventory {
}
