// Stand-in for the Minecraft client: its player, level, screen, textures, and a sound system that keeps what it played.
package net.minecraft.client;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    public static final int WIDTH = 320, HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public File f_91069_;
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    public final List<ResourceLocation> playedSounds = new ArrayList<>();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    /**
     * Only swaps the field and sets up the new screen; the real setScreen also calls removed() on
     * the screen it replaces.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, WIDTH, HEIGHT);
    }

    /**
     * Only posts the two client tick events; the real tick also runs the game and input updates.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void playSound(SoundEvent sound) {
        ResourceLocation id = sound.location();
        boolean known = false;
        try (InputStream in = Minecraft.class.getResourceAsStream("/assets/" + id.namespace() + "/sounds.json")) {
            known = in != null && JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().has(id.path());
        } catch (Exception e) {
            System.err.println("[WARN] Could not read sounds.json of " + id.namespace() + ": " + e);
        }
        if (!known) System.err.println("[WARN] No sounds.json entry for sound event " + id);
        playedSounds.add(id);
    }
}
