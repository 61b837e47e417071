// Stand-in for Minecraft's Player: a name, a position, a yaw, a level and a held stack that the host sets.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final String name;
    private double x, y, z;
    private float yaw;
    public final Inventory inventory = new Inventory();
    public ItemStack heldItem = ItemStack.f_41583_;
    public Level level;

    public Player(String name) {
        this.name = name;
    }

    public void setPos(double x, double y, double z, float yaw) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yaw;
    }

    public Level m_9236_() {
        return level;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return heldItem;
    }

    /** Other players' sounds are heard on their own clients, which the stand-in does not run. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }
}
