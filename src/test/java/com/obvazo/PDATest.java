/*
 * Each test acts through the channels a player uses: key presses, clicks at screen pixels, scrolls
 * and server ticks. It then checks the client data, the saved files, the drawn pixels and texts,
 * and the sounds played. The world, players and client data are static and shared by all tests.
 * Before each test, reset puts the players back, turns sound on, runs one sync period and empties
 * the sound log; after it, closeScreen closes any PDA left open. Click positions are fixed screen
 * coordinates, most of them offsets from the PDA corner L, T, so they depend on the screen's
 * layout.
 */
package com.obvazo;

import static com.obvazo.PDAExample.server;
import static com.obvazo.PDAExample.self;
import static com.obvazo.PDAExample.stranger;
import static org.junit.jupiter.api.Assertions.*;

import com.obvazo.client.FogOfWar;
import com.obvazo.client.KeyBindings;
import com.obvazo.client.PDAClientData;
import com.obvazo.client.WaypointManager;
import com.obvazo.gui.PDAScreen;
import com.obvazo.item.ModItems;
import com.obvazo.item.PDAItem;
import com.obvazo.network.PacketChatMessage;
import com.obvazo.network.PacketPDAChat;
import com.obvazo.network.PacketPlayerList;

import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

import top.theillusivec4.curios.api.SlotTypeMessage;

/** Drives the mod as a player does, in the stand-in game of PDAExample. The PDA's left/top corner is at 32, 20. */
class PDATest {
    static final Minecraft MC = Minecraft.m_91087_();
    /**
     * MAP_X, MAP_Y is the pixel where the player's own block is drawn; other blocks appear one
     * pixel per block away from it until the zoom changes.
     */
    static final int L = 32, T = 20, MAP_X = 160, MAP_Y = 123;
    /**
     * Static, so one directory serves every test and files saved by one test are still there for
     * the next.
     */
    @TempDir static Path gameDir;

    @BeforeAll
    static void loadMod() throws Exception {
        PDAExample.setUp(gameDir.toFile());
    }

    @BeforeEach
    void reset() {
        self.setPos(2.5, 64, 2.5, 45f);
        self.level = server.m_129783_();
        stranger.setPos(300, 70, -200, 0f);
        PDAClientData.setSoundEnabled(true);
        // A full 20-tick period lets the client data show the reset positions before the test
        // starts; the sound log is emptied after it, so sounds this causes are not counted.
        ticks(20);
        MC.playedSounds.clear();
    }

    @AfterEach
    void closeScreen() {
        // An open screen would take the next P press instead of the key mapping, so a PDA left
        // open would stop the next test from opening it.
        if (MC.f_91080_ != null) MC.f_91080_.m_7379_();
    }

    static void open() {
        KeyMapping.press(GLFW.GLFW_KEY_P);
        // The client tick turns the counted press into the open request; tests check the screen
        // right after this, with no server ticks in between.
        MC.tick();
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    static void click(double x, double y, int button) {
        // x and y are screen pixels, not offsets from the PDA corner.
        MC.f_91080_.m_6375_(x, y, button);
    }

    static void type(String text) {
        for (char c : text.toCharArray()) {
            // Letter key codes match upper-case character codes, so the screen gets the key press
            // and then the typed character, in the order real typing gives them.
            KeyMapping.press(Character.toUpperCase(c));
            MC.f_91080_.m_5534_(c, 0);
        }
    }

    static GuiGraphics draw(BufferedImage image) {
        GuiGraphics graphics = new GuiGraphics(image);
        // Returns the graphics so callers can read the texts drawn in this frame.
        MC.f_91080_.m_88315_(graphics, 0, 0, 0f);
        return graphics;
    }

    static List<String> texts() {
        return draw(new BufferedImage(Minecraft.WIDTH, Minecraft.HEIGHT, BufferedImage.TYPE_INT_ARGB)).texts;
    }

    static List<String> sounds() {
        // Only the paths, so the mod's namespace is left out of the comparisons.
        return MC.playedSounds.stream().map(ResourceLocation::path).toList();
    }

    @Test
    void loadingRegistersItemMenuSoundsKeyAndCuriosSlot() {
        assertEquals(List.of("obvazo"), ModLoader.LOADED);
        var pda = ForgeRegistries.ITEMS.getValue(new ResourceLocation("obvazo", "stalker_pda"));
        assertInstanceOf(PDAItem.class, pda);
        // The first tab event is the one the mod adds to, and the PDA item is its only entry.
        assertSame(CreativeModeTabs.f_256869_, ModLoader.TABS.get(0).getTabKey());
        assertEquals(List.of(pda), ModLoader.TABS.get(0).entries);
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("obvazo", "pda_menu")));
        for (String sound : List.of("pda_on", "pda_off", "pda_message", "pda_detect", "pda_send")) {
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("obvazo", sound)), sound);
        }
        assertTrue(KeyMapping.REGISTERED.contains(KeyBindings.OPEN_PDA));
        InterModComms.IMCMessage message = InterModComms.getMessages("curios").get(0);
        assertEquals("register_type", message.method());
        assertEquals(new SlotTypeMessage("pda", new ResourceLocation("obvazo", "item/pda_slot_icon"), 100, 1), message.thing().get());
    }

    @Test
    void keyAndItemOpenThePdaAndClosingSavesItsFiles() {
        open();
        assertInstanceOf(PDAScreen.class, MC.f_91080_);
        MC.f_91080_.m_7379_();
        assertNull(MC.f_91080_);

        self.heldItem = new ItemStack(ModItems.STALKER_PDA.get());
        var result = ModItems.STALKER_PDA.get().m_7203_(server.m_129783_(), self, InteractionHand.MAIN_HAND);
        // Using the item hands back the held stack itself.
        assertSame(self.heldItem, result.object());
        assertInstanceOf(PDAScreen.class, MC.f_91080_);
        File fog = gameDir.resolve("pda_data/fog_minecraft_overworld.dat").toFile();
        File waypoints = gameDir.resolve("pda_data/waypoints_minecraft_overworld.dat").toFile();
        // Deleting the files first means their presence after closing shows that closing writes
        // them.
        fog.delete();
        waypoints.delete();
        MC.f_91080_.m_7379_();
        // Each opening and each closing plays its own sound, so two cycles give four.
        assertEquals(List.of("pda_on", "pda_off", "pda_on", "pda_off"), sounds());
        assertTrue(fog.exists() && waypoints.exists());
    }

    @Test
    void serverSendsRosterAndOwnMapDataEverySecond() {
        self.setPos(40.5, 64, -7.25, 123f);
        // Nineteen ticks after reset bring no update and the twentieth does, so the server sends
        // once every 20 ticks.
        ticks(19);
        assertNotEquals(40.5, PDAClientData.getSelfX());
        ticks(1);
        assertEquals("Scout", PDAClientData.getSelfName());
        assertEquals(40.5, PDAClientData.getSelfX());
        assertEquals(-7.25, PDAClientData.getSelfZ());
        assertEquals(123f, PDAClientData.getSelfYaw());
        assertEquals("minecraft:overworld", PDAClientData.getDimensionId());
        // Day time 30000 from setUp is one day of 24000 plus 6000 ticks, which is six hours after
        // the 06:00 of tick zero.
        assertEquals("Day 2  —  12:00", PDAClientData.getFormattedTime());
        List<PacketPlayerList.PlayerInfo> roster = PDAClientData.getPlayerList();
        assertEquals(List.of("Scout", "Stranger"), roster.stream().map(p -> p.name).toList());
        // The stranger's x and z reach the client exactly, not rounded to blocks.
        assertEquals(List.of(300.0, -200.0), List.of(roster.get(1).x, roster.get(1).z));
        assertTrue(roster.stream().allMatch(p -> p.online));
        // A new level with another dimension key; the next sync reports it.
        self.level = new Level(false, new ResourceKey<>(new ResourceLocation("minecraft", "the_nether")));
        ticks(20);
        assertEquals("minecraft:the_nether", PDAClientData.getDimensionId());
    }

    @Test
    void chatTabSendsTypedMessagesAndNoBlankOnes() {
        open();
        // Tabs sit on the row at T + 12, and this x selects chat; the input box and the send
        // button share the row at T + 185.
        click(L + 60, T + 12, 0);
        click(L + 20, T + 185, 0);
        type("   ");
        // A message of only spaces sends nothing and plays neither sound.
        click(L + 220, T + 185, 0);
        assertFalse(sounds().contains("pda_send") || sounds().contains("pda_message"));
        click(L + 20, T + 185, 0);
        type("hello");
        click(L + 220, T + 185, 0);
        var last = PDAClientData.getChatHistory().get(PDAClientData.getChatHistory().size() - 1);
        assertEquals(List.of("Scout", "hello"), List.of(last.sender, last.message));
        // The entry carries the server day time, 30000.
        assertEquals(30000, last.timestamp);
        assertTrue(texts().contains("[Scout]: hello"));
        assertTrue(sounds().containsAll(List.of("pda_send", "pda_message")));
    }

    @Test
    void sosCallsForHelpOnceThenCountsDown() {
        open();
        int signals = PDAClientData.getActiveSOSSignals().size();
        click(L + 200, T + 185, 0);
        var last = PDAClientData.getChatHistory().get(PDAClientData.getChatHistory().size() - 1);
        assertEquals("Scout", last.sender);
        // The position is given in whole blocks, so 2.5, 64, 2.5 becomes 2, 64, 2.
        assertTrue(last.message.contains("[2, 64, 2]"), last.message);
        var signal = PDAClientData.getActiveSOSSignals().get(signals);
        // The signal keeps the exact x and z.
        assertEquals(List.of(2.5, 2.5), List.of(signal.x, signal.z));
        assertTrue(texts().stream().anyMatch(label -> label.startsWith("SOS (")));
        // A second press while the countdown runs adds no signal.
        click(L + 200, T + 185, 0);
        assertEquals(signals + 1, PDAClientData.getActiveSOSSignals().size());
    }

    @Test
    void rightClickPlacesSavesAndRemovesWaypoints() {
        open();
        // A right click on an empty map spot opens the waypoint dialog at that pixel; the clicks
        // after it are offsets from 200, 60.
        click(200, 60, 1);
        // Icons sit 18 px apart from x offset 5, so this picks the third icon, house; the next
        // click picks the second colour, index 1.
        click(200 + 5 + 2 * 18 + 2, 60 + 22, 0);
        click(200 + 5 + 18 + 2, 60 + 42, 0);
        type("Base");
        click(200 + 10, 60 + 65, 0);
        // The other dimension's file holds no waypoints, and loading the overworld again reads the
        // saved waypoint back from disk.
        WaypointManager.load("minecraft:the_nether");
        assertTrue(WaypointManager.getWaypoints().isEmpty());
        WaypointManager.load("minecraft:overworld");
        WaypointManager.Waypoint waypoint = WaypointManager.getWaypoints().get(0);
        assertEquals(List.of("Base", "house", 1), List.of(waypoint.name, waypoint.icon, waypoint.color));
        // The click was 40 px right of and 63 px above the map centre pixel, so the waypoint lands
        // at 2.5 + 40 = 42.5 and 2.5 - 63 = -60.5.
        assertEquals(List.of(42.5, -60.5), List.of(waypoint.x, waypoint.z));
        // A right click on the existing waypoint removes it.
        click(200, 60, 1);
        assertTrue(WaypointManager.getWaypoints().isEmpty());
    }

    @Test
    void mapShowsTerrainAroundTheCentreAtZoomAndFollowsWheelAndDrag() {
        open();
        BufferedImage map = PDAExample.draw(MC.f_91080_);
        // Block 14, 14 minus the player's block 2, 2 gives 12 px on each axis at the starting
        // zoom.
        assertEquals(0xFFFF0000, map.getRGB(MAP_X + 12, MAP_Y + 12), "red block 12 blocks south-east of the centre");
        // Block -98, -58 lies outside the loaded floor, so it is drawn black.
        assertEquals(0xFF000000, map.getRGB(MAP_X - 100, MAP_Y - 60), "no chunk loaded there");
        assertTrue(FogOfWar.isExplored(0, 0));
        MC.f_91080_.m_7379_();
        // Switching away and back drops the fog held in memory and reads the file saved on
        // closing.
        FogOfWar.load("minecraft:the_nether");
        FogOfWar.load("minecraft:overworld");
        assertTrue(FogOfWar.isExplored(0, 0));

        open();
        // Twenty steps in go past the cap, so the red block sits 12 x 4 = 48 px out.
        for (int i = 0; i < 20; i++) MC.f_91080_.m_6050_(MAP_X, MAP_Y, 1);
        assertEquals(0xFFFF0000, PDAExample.draw(MC.f_91080_).getRGB(MAP_X + 48, MAP_Y + 48), "zoom stops at 4");
        for (int i = 0; i < 40; i++) MC.f_91080_.m_6050_(MAP_X, MAP_Y, -1);
        PDAExample.draw(MC.f_91080_);
        // The player is at texture pixel 128, 128, and at zoom 0.25 the red block is 3 px out.
        // Texture pixels are ABGR, so 0xFF0000FF is opaque red.
        var texture = MC.m_91097_().getImage(new ResourceLocation("minecraft", "dynamic/pda_map_1"));
        assertEquals(0xFF0000FF, texture.getPixel(128 + 3, 128 + 3), "zoom stops at 0.25");
        MC.f_91080_.m_7379_();

        open();
        // Press inside the map, then drag 24 px left; the map moves with the drag.
        click(124, 100, 0);
        MC.f_91080_.m_7979_(100, 100, 0, -24, 0);
        assertEquals(0xFFFF0000, PDAExample.draw(MC.f_91080_).getRGB(MAP_X + 12 - 24, MAP_Y + 12), "dragged 24 px left");
    }

    @Test
    void strangerComingNearOrLeavingIsDetectedAndPlayersTabListsAll() {
        // An empty own name makes the next sync look like a fresh join; that sync must fill the
        // name before the roster is compared, so no detect sound plays.
        PDAClientData.updateMapData("", 0, 0, 0f, 0, "minecraft:overworld");
        ticks(20);
        assertEquals(List.of(), sounds(), "on joining, the player's own name comes before the roster");
        // Moving the stranger near plays one detect sound at the next sync, and moving it away
        // plays another.
        stranger.setPos(30, 70, 20, 0f);
        ticks(20);
        assertEquals(List.of("pda_detect"), sounds());
        stranger.setPos(300, 70, -200, 0f);
        ticks(20);
        assertEquals(List.of("pda_detect", "pda_detect"), sounds());
        open();
        // The players tab lists every roster name with its status.
        click(L + 100, T + 12, 0);
        assertTrue(texts().containsAll(List.of("Scout", "Stranger", "ONLINE")));
    }

    @Test
    void soundRowTurnsPdaSoundsOff() {
        open();
        click(L + 160, T + 12, 0);
        // Opens the settings tab, then clicks the sound row, which turns PDA sounds off.
        click(L + 30, T + 65, 0);
        assertTrue(texts().contains("SOUND EFFECTS: §cOFF"));
        MC.playedSounds.clear();
        MC.f_91080_.m_7379_();
        open();
        // With sound off, reopening plays no opening sound; reset turns sound back on for the next
        // test.
        assertEquals(List.of(), sounds());
    }

    @Test
    void packetStringCapsHold() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // Outgoing chat text is capped at 256 characters: 257 throws while encoding, and 256
        // round-trips.
        assertThrows(IllegalArgumentException.class, () -> PacketPDAChat.encode(new PacketPDAChat("x".repeat(257)), buf));
        PacketPDAChat.encode(new PacketPDAChat("x".repeat(256)), buf);
        assertNotNull(PacketPDAChat.decode(buf));
        // A 65-character string written under a limit of 100 is then read as PacketChatMessage;
        // decoding throws, so its first string has a lower cap.
        buf.m_130072_("x".repeat(65), 100);
        assertThrows(IllegalArgumentException.class, () -> PacketChatMessage.decode(buf));
    }

    @Test
    void chatHistoryKeepsTheNewest100() {
        // 105 messages into a 100-entry history drop the five oldest, m0 to m4.
        for (int i = 0; i < 105; i++) PDAClientData.addChatMessage("s", "m" + i, i);
        List<PDAClientData.ChatEntry> history = PDAClientData.getChatHistory();
        assertEquals(100, history.size());
        assertEquals(List.of("m5", "m104"), List.of(history.get(0).message, history.get(99).message));
    }

    @Test
    void timeCountsDaysFromOneAndTickZeroAsSixOClock() {
        PDAClientData.updateMapData("Scout", 0, 0, 0f, 0, "minecraft:overworld");
        // Tick 0 is 06:00 of day 1. Tick 23999 is the last minute before day 2, shown as 05:59.
        // Tick 42000 is one day plus 18000 ticks, 18 hours after 06:00, so midnight of day 2.
        assertEquals("Day 1  —  06:00", PDAClientData.getFormattedTime());
        PDAClientData.updateMapData("Scout", 0, 0, 0f, 23999, "minecraft:overworld");
        assertEquals("Day 1  —  05:59", PDAClientData.getFormattedTime());
        PDAClientData.updateMapData("Scout", 0, 0, 0f, 42000, "minecraft:overworld");
        assertEquals("Day 2  —  00:00", PDAClientData.getFormattedTime());
    }
}
