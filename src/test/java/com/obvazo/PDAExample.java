/*
 * Builds one shared game world, then main walks through the mod's start-up and first use. It reads
 * back what loading registered, runs one second of server ticks, opens the PDA through the key and
 * writes the drawn screen to an image. setUp keeps its objects in static fields, which PDATest
 * imports and resets between tests.
 */
package com.obvazo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

/**
 * Plays the host's part in place of Forge and the game: makes the stand-in client and server, loads the mod
 * as Forge would, opens the PDA with the P key and draws it into a PNG.
 */
public class PDAExample {
    /**
     * Map colours of the floor and of one marker block that the tests look for in the drawn map.
     */
    public static final int GRASS = 0x7FB238, RED = 0xFF0000;
    public static MinecraftServer server;
    public static ServerPlayer self, stranger;

    /** Builds the stand-in game once, around a game directory, and loads the mod into it. */
    public static void setUp(File gameDir) throws Exception {
        // Later calls return at once, so every caller shares the first world and the first game
        // directory, and a directory passed later is ignored.
        if (server != null) return;
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91069_ = gameDir;
        minecraft.f_91074_ = new LocalPlayer("Scout");
        ClientLevel level = new ClientLevel();
        BlockState grass = new BlockState(new MapColor(GRASS));
        // A 64 by 64 floor at height 63, from -32 to 31 on both axes; outside it the map has
        // nothing loaded.
        for (int x = -32; x < 32; x++) {
            for (int z = -32; z < 32; z++) level.setBlock(new BlockPos(x, 63, z), grass);
        }
        // One red block at 14, 14: with the player at 2.5, 2.5 it lies 12 blocks east and 12 south
        // of the player's block 2, 2.
        level.setBlock(new BlockPos(14, 63, 14), new BlockState(new MapColor(RED)));
        minecraft.f_91073_ = level;
        server = new MinecraftServer();
        // 30000 ticks is one full day of 24000 plus 6000, which the PDA shows as Day 2 at 12:00.
        server.m_129783_().setDayTime(30000);
        self = new ServerPlayer("Scout");
        self.setPos(2.5, 64, 2.5, 45f);
        stranger = new ServerPlayer("Stranger");
        // Far from the player, at 300, -200, so tests can move it close and back again.
        stranger.setPos(300, 70, -200, 0f);
        self.level = stranger.level = server.m_129783_();
        server.m_6846_().m_11314_().addAll(List.of(self, stranger));
        // Loading comes last, after the world, the server and both players are in place.
        ModLoader.loadMods();
    }

    public static BufferedImage draw(Screen screen) {
        // Uses the client's fixed 320 by 240 size and draws one frame with the mouse at 0, 0.
        BufferedImage image = new BufferedImage(Minecraft.WIDTH, Minecraft.HEIGHT, BufferedImage.TYPE_INT_ARGB);
        screen.m_88315_(new GuiGraphics(image), 0, 0, 0f);
        return image;
    }

    public static void main(String[] args) throws Exception {
        setUp(new File("target/example"));
        Minecraft minecraft = Minecraft.m_91087_();
        System.out.println("Loaded mods: " + ModLoader.LOADED);
        Item pda = ForgeRegistries.ITEMS.getValue(new ResourceLocation("obvazo", "stalker_pda"));
        for (BuildCreativeModeTabContentsEvent tab : ModLoader.TABS) {
            if (tab.entries.contains(pda)) {
                System.out.println("Item obvazo:stalker_pda (" + pda.getClass().getName() + ") listed in tab " + tab.getTabKey().m_135782_());
            }
        }
        for (InterModComms.IMCMessage message : InterModComms.getMessages("curios")) {
            System.out.println("Message to curios, " + message.method() + ": " + message.thing().get());
        }
        // Twenty server ticks, one second, let the server's periodic update reach the client
        // before the PDA opens.
        for (int i = 0; i < 20; i++) server.tick();
        // With no screen open, the press counts as a click on the registered key, and the client
        // tick after it consumes that click and sends the open request.
        KeyMapping.press(GLFW.GLFW_KEY_P);
        minecraft.tick();
        System.out.println("Screen opened by P: " + minecraft.f_91080_.getClass().getName());
        File png = new File("target/pda-map.png");
        ImageIO.write(draw(minecraft.f_91080_), "png", png);
        System.out.println("Map tab drawn to " + png);
        System.out.println("Sounds played: " + minecraft.playedSounds);
    }
}
