// Stand-in for Minecraft's LocalPlayer: the client's own player, whose sounds go to the client's sound system.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(String name) {
        super(name);
    }

    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Volume and pitch are ignored here.
        Minecraft.m_91087_().playSound(sound);
    }
}
