/*
 * Draws a handheld PDA screen with four tabs (map, chat, player list, settings) and handles its
 * mouse and keyboard input. The map view keeps its own pan offset and zoom and converts between
 * world X/Z and screen pixels with screen = map centre + (world − offset) × zoom; clicks use the
 * inverse. Waypoints and explored chunks are loaded for the current dimension when the screen is
 * built and saved when m_7379_ runs. Switching tabs, saving a waypoint or pressing SOS calls
 * refreshTabWidgets, which clears the widgets and reruns m_7856_, so each widget's visibility is
 * recomputed from currentTab and showWaypointMenu. Chat lines and SOS signals are sent to the
 * server through ModNetwork, while player positions, chat history and SOS signals are read from
 * PDAClientData.
 */
package com.obvazo.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.obvazo.client.FogOfWar;
import com.obvazo.client.MapRenderer;
import com.obvazo.client.ModSounds;
import com.obvazo.client.PDAClientData;
import com.obvazo.client.WaypointManager;
import com.obvazo.network.ModNetwork;
import com.obvazo.network.PacketPDAChat;
import com.obvazo.network.PacketPlayerList;
import com.obvazo.network.PacketSOS;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.glfw.GLFW;

/**
 * Each frame, m_7286_ draws the background and then one tab's renderer chosen by currentTab.
 */
public class PDAScreen extends AbstractContainerScreen<PDAMenu> {

    private static final ResourceLocation BG_TEXTURE =
            new ResourceLocation("obvazo", "textures/gui/pda_background.png");

    // Вкладки
    private static final int TAB_MAP      = 0;
    private static final int TAB_CHAT     = 1;
    private static final int TAB_PLAYERS  = 2;
    private static final int TAB_SETTINGS = 3;

    private static final int GUI_WIDTH  = 256;
    private static final int GUI_HEIGHT = 200;

    /**
     * Holds one of the TAB_* values; the render switch, mouse handlers and widget visibility all
     * branch on it.
     */
    private int currentTab = TAB_MAP;
    private EditBox chatInput;
    private int chatScrollOffset = 0;
    private int playerScrollOffset = 0;

    // Map State
    private float mapZoom = 1.0f;
    /**
     * Pan offset, the world X/Z shown at the centre of the map area; it starts on the player's
     * position.
     */
    private double mapOffsetX = 0, mapOffsetZ = 0;
    private boolean isDragging = false;
    private double lastMouseX, lastMouseY;

    // Waypoint placement state
    private boolean showWaypointMenu = false;
    /**
     * World coordinates where the waypoint menu was opened; SAVE stores the new waypoint here.
     */
    private double menuX, menuZ;
    /**
     * Screen pixel where the menu was opened; the menu's drawing and hit testing are both measured
     * from this corner.
     */
    private int menuScreenX, menuScreenY;
    private EditBox wpNameInput;
    private WaypointManager.Waypoint hoveredWaypoint = null;
    /**
     * Timestamp of when hoveredWaypoint last changed, used to delay its tooltip by 500 ms.
     */
    private long hoverStartTime = 0;

    /**
     * Icon names double as texture file names under textures/gui/waypoints, for both the picker
     * and stored waypoints.
     */
    private static final String[] ICONS = {"exclamation", "question", "house", "skull", "chest", "heart", "bolt"};
    /**
     * A waypoint stores an index into this array rather than a colour, so its order must stay
     * fixed for saved waypoints to keep their colours.
     */
    private static final int[] COLORS = {0xFF00FF00, 0xFFFFFF00, 0xFFFF0000, 0xFFFFFFFF, 0xFF5555FF};
    private String wpIcon = "exclamation";
    private int wpColorIdx = 0;

    public PDAScreen(PDAMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = GUI_WIDTH;
        this.f_97727_ = GUI_HEIGHT;
        // Centres the map on the player and loads the fog and waypoint data for this dimension
        // before anything is drawn.
        this.mapOffsetX = PDAClientData.getSelfX();
        this.mapOffsetZ = PDAClientData.getSelfZ();
        FogOfWar.load(PDAClientData.getDimensionId());
        WaypointManager.load(PDAClientData.getDimensionId());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int left = this.f_97735_;
        int top  = this.f_97736_;

        // chatInput is only unset on the first init, so the PDA powers on once and not on each rebuild.
        if (chatInput == null && this.f_96541_.f_91074_ != null && PDAClientData.isSoundEnabled()) {
            this.f_96541_.f_91074_.m_5496_(ModSounds.PDA_ON.get(), 2.0f, 1.0f);
        }

        // The four tab buttons switch currentTab and rebuild, so that the visibility flags set
        // further down match the new tab.
        this.m_142416_(Button.m_253074_(Component.m_237113_("MAP"), btn -> {
            this.currentTab = TAB_MAP;
            refreshTabWidgets();
        }).m_252794_(left + 8, top + 8).m_253046_(40, 14).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("CHAT"), btn -> {
            this.currentTab = TAB_CHAT;
            refreshTabWidgets();
        }).m_252794_(left + 50, top + 8).m_253046_(40, 14).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("PLAYERS"), btn -> {
            this.currentTab = TAB_PLAYERS;
            refreshTabWidgets();
        }).m_252794_(left + 92, top + 8).m_253046_(55, 14).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("SETTINGS"), btn -> {
            this.currentTab = TAB_SETTINGS;
            refreshTabWidgets();
        }).m_252794_(left + 150, top + 8).m_253046_(60, 14).m_253136_());

        // SOS cooldown of 20 × 60 × 1000 = 1,200,000 ms. The label shows remaining whole minutes
        // rounded up; after 90 s it is (1,200,000 − 90,000) / 60000 + 1 = 19, shown as "SOS
        // (19m)".
        long cooldown = 20 * 60 * 1000L; 
        long timeSinceLast = System.currentTimeMillis() - PDAClientData.getLastSOSClick();
        boolean canSOS = timeSinceLast >= cooldown;
        String sosText = canSOS ? "SOS!" : String.format("SOS (%dm)", (cooldown - timeSinceLast) / 60000 + 1);

        // canSOS is captured when the widgets are built, so the button and its minute count only
        // change when the widgets are rebuilt; a press inside the cooldown does nothing.
        Button sosBtn = Button.m_253074_(Component.m_237113_(sosText), btn -> {
            if (canSOS) {
                ModNetwork.CHANNEL.sendToServer(new PacketSOS());
                // Records the press time and rebuilds at once, so the label switches to the
                // countdown straight away.
                PDAClientData.setLastSOSClick(System.currentTimeMillis());
                refreshTabWidgets();
            }
        }).m_252794_(left + GUI_WIDTH - 70, top + GUI_HEIGHT - 22).m_253046_(60, 14).m_253136_();
        // The SOS and Send buttons share the bottom-right corner, so only one is visible: Send on
        // the chat tab, SOS on the others.
        sosBtn.f_93624_ = (this.currentTab != TAB_CHAT);
        this.m_142416_(sosBtn);

        // Rebuilt on every refresh, so a half-typed message is not carried across tab switches.
        chatInput = new EditBox(this.f_96547_, left + 8, top + GUI_HEIGHT - 22, GUI_WIDTH - 80, 14, Component.m_237113_(""));
        chatInput.m_94199_(256);
        chatInput.m_94194_(this.currentTab == TAB_CHAT);
        this.m_142416_(chatInput);

        Button sendBtn = Button.m_253074_(Component.m_237113_("Send"), btn -> sendChatMessage())
                .m_252794_(left + GUI_WIDTH - 48, top + GUI_HEIGHT - 22)
                .m_253046_(40, 14).m_253136_();
        sendBtn.f_93624_ = (this.currentTab == TAB_CHAT);
        this.m_142416_(sendBtn);

        // Built at a fixed spot and moved next to the click by m_6375_ after the rebuild; it is
        // visible only while the waypoint menu is open on the map tab.
        wpNameInput = new EditBox(this.f_96547_, left + 50, top + 50, 100, 14, Component.m_237113_(""));
        wpNameInput.m_94194_(showWaypointMenu && this.currentTab == TAB_MAP);
        this.m_142416_(wpNameInput);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // A text box in use keeps every key but Escape, so a letter such as the inventory key's is
        // typed and does not close the PDA.
        if (keyCode != GLFW.GLFW_KEY_ESCAPE && (chatInput.m_7933_(keyCode, scanCode, modifiers) || chatInput.m_94204_()
                || wpNameInput.m_7933_(keyCode, scanCode, modifiers) || wpNameInput.m_94204_())) return true;
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        if (this.f_96541_.f_91074_ != null && PDAClientData.isSoundEnabled()) {
            this.f_96541_.f_91074_.m_5496_(ModSounds.PDA_OFF.get(), 2.0f, 1.0f);
        }
        // Writes back the fog and waypoint state that the constructor loaded, before the parent's
        // handling runs.
        FogOfWar.save();
        WaypointManager.save();
        super.m_7379_();
    }

    private void refreshTabWidgets() {
        // Leaving the map closes the waypoint menu; otherwise it would reappear when the user
        // comes back to the map.
        if (currentTab != TAB_MAP) showWaypointMenu = false;
        this.m_169413_();
        this.m_7856_();
    }

    private void sendChatMessage() {
        // Input is trimmed and blank messages are not sent; after sending, the box is cleared and
        // the chat view returns to the newest lines.
        String text = chatInput.m_94155_().trim();
        if (!text.isEmpty()) {
            ModNetwork.CHANNEL.sendToServer(new PacketPDAChat(text));
            if (PDAClientData.isSoundEnabled() && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_5496_(ModSounds.PDA_SEND.get(), 2.0f, 1.0f);
            }
            chatInput.m_94144_("");
            chatScrollOffset = 0;
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (currentTab == TAB_MAP) {
            // Each notch multiplies or divides the zoom by 1.2, clamped to 0.25–4; from 1.0, eight
            // notches up give 1.2^8 ≈ 4.30, clamped to 4.0.
            if (delta > 0) mapZoom = Math.min(4.0f, mapZoom * 1.2f);
            else mapZoom = Math.max(0.25f, mapZoom / 1.2f);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Map area bounds; they must match those in renderMapTab, or clicks would land off the
        // drawn markers.
        int mapLeft = f_97735_ + 8;
        int mapTop = f_97736_ + 28;
        int mapW = 240;
        int mapH = 150;
        boolean inMap = mouseX >= mapLeft && mouseX < mapLeft + mapW && mouseY >= mapTop && mouseY < mapTop + mapH;

        if (currentTab == TAB_MAP && inMap) {
            if (button == 1) { // ПКМ: Ставим или удаляем вейпоинт
                WaypointManager.Waypoint toRemove = null;
                for (WaypointManager.Waypoint wp : WaypointManager.getWaypoints()) {
                    // Same world-to-screen transform as renderMapTab, so right-clicking within 8
                    // px of a drawn icon hits it; the first waypoint that matches is removed.
                    double dx = (wp.x - mapOffsetX) * mapZoom;
                    double dz = (wp.z - mapOffsetZ) * mapZoom;
                    int px = mapLeft + mapW / 2 + (int) dx;
                    int pz = mapTop + mapH / 2 + (int) dz;
                    if (Math.abs(mouseX - px) < 8 && Math.abs(mouseY - pz) < 8) {
                        toRemove = wp;
                        break;
                    }
                }
                if (toRemove != null) {
                    WaypointManager.remove(toRemove);
                } else {
                    showWaypointMenu = true;
                    // Inverse transform from screen to world: with offset X 100, zoom 2 and a
                    // click 30 px right of the map centre, menuX = 100 + 30 / 2 = 115.
                    menuX = mapOffsetX + (mouseX - (mapLeft + mapW / 2.0)) / mapZoom;
                    menuZ = mapOffsetZ + (mouseY - (mapTop + mapH / 2.0)) / mapZoom;
                    menuScreenX = (int) mouseX;
                    menuScreenY = (int) mouseY;
                    // The rebuild creates a new wpNameInput, so it has to happen before the field
                    // is moved and focused; the other order would move the discarded field.
                    refreshTabWidgets();
                    wpNameInput.m_252865_(menuScreenX + 5);
                    wpNameInput.m_253211_(menuScreenY + 5);
                    wpNameInput.m_93692_(true);
                    this.m_7522_(wpNameInput);
                }
                return true;
            }
            if (button == 0) { // ЛКМ: Если меню открыто, либо работаем с ним, либо закрываем
                if (showWaypointMenu) {
                    // Клик по меню
                    if (handleMenuClick(mouseX, mouseY)) return true;
                    // A left click outside the 140 × 80 menu box closes the menu; a click inside
                    // that hit nothing is swallowed so the menu stays open.
                    if (!(mouseX >= menuScreenX && mouseX <= menuScreenX + 140 && mouseY >= menuScreenY && mouseY <= menuScreenY + 80)) {
                        showWaypointMenu = false;
                        refreshTabWidgets();
                        // После закрытия меню ПРОДОЛЖАЕМ и включаем перетаскивание, 
                        // так как пользователь вроде как хотел передвинуть карту кликнув мимо окна
                    }
                }
                
                // Перетаскивание сработает только при закрытом меню (см. m_7979_)
                isDragging = true;
                lastMouseX = mouseX;
                lastMouseY = mouseY;
                return true;
            }
        } 
        
        // Проверка клика в настройках (звук)
        if (currentTab == TAB_SETTINGS) {
            // Matches the row drawn by renderSettingsTab (left + 8 + 10, top + 28 + 30, 220 × 20);
            // the two must be changed together.
            int left = f_97735_ + 18;
            int top = f_97736_ + 58;
            if (mouseX >= left && mouseX < left + 220 && mouseY >= top && mouseY < top + 20) {
                PDAClientData.setSoundEnabled(!PDAClientData.isSoundEnabled());
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    private boolean handleMenuClick(double mx, double my) {
        int x = menuScreenX;
        int y = menuScreenY;
        
        // The name field's row returns false on purpose, so the caller treats the click as inside
        // the menu and keeps it open.
        if (mx >= x + 5 && mx < x + 135 && my >= y + 5 && my < y + 19) return false;

        for (int i = 0; i < ICONS.length; i++) {
            // Icon cells are 16 px squares 18 px apart starting at x + 5; cell i spans x + 5 + 18i
            // to x + 21 + 18i, the same layout renderWaypointMenu draws.
            if (mx >= x + 5 + i * 18 && mx < x + 5 + i * 18 + 16 && my >= y + 20 && my < y + 36) {
                wpIcon = ICONS[i];
                return true;
            }
        }
        for (int i = 0; i < COLORS.length; i++) {
            if (mx >= x + 5 + i * 18 && mx < x + 5 + i * 18 + 16 && my >= y + 40 && my < y + 56) {
                wpColorIdx = i;
                return true;
            }
        }
        if (mx >= x + 5 && mx < x + 45 && my >= y + 60 && my < y + 74) {
            // Saves with the current name text, icon and colour index at the world point stored
            // when the menu opened, then closes the menu and rebuilds.
            WaypointManager.add(new WaypointManager.Waypoint(wpNameInput.m_94155_(), menuX, menuZ, wpIcon, wpColorIdx));
            showWaypointMenu = false;
            refreshTabWidgets();
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Only the left button stops a drag, since only a left click starts one.
        if (button == 0) isDragging = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // The offset moves against the mouse and is divided by zoom, so the map follows the
        // cursor; at zoom 2 a 10 px drag right moves the offset 5 blocks left.
        if (currentTab == TAB_MAP && isDragging && !showWaypointMenu) {
            mapOffsetX -= (mouseX - lastMouseX) / mapZoom;
            mapOffsetZ -= (mouseY - lastMouseY) / mapZoom;
            lastMouseX = mouseX;
            lastMouseY = mouseY;
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int left = this.f_97735_;
        int top  = this.f_97736_;

        // Background first; every tab is drawn on top of it.
        graphics.m_280163_(BG_TEXTURE, left, top, 0, 0, GUI_WIDTH, GUI_HEIGHT, 256, 256);

        switch (currentTab) {
            case TAB_MAP      -> renderMapTab(graphics, left, top, mouseX, mouseY);
            case TAB_CHAT     -> renderChatTab(graphics, left, top);
            case TAB_PLAYERS  -> renderPlayersTab(graphics, left, top);
            case TAB_SETTINGS -> renderSettingsTab(graphics, left, top);
        }

        // The bottom-left time readout is hidden on the chat tab, where the chat input uses that
        // row.
        if (currentTab != TAB_CHAT) {
            graphics.m_280056_(this.f_96547_, PDAClientData.getFormattedTime(), left + 8, top + GUI_HEIGHT - 10, 0xFF00FF00, false);
        }
    }

    private void renderMapTab(GuiGraphics graphics, int left, int top, int mx, int my) {
        int mapL = left + 8, mapT = top + 28, mapW = 240, mapH = 150;
        double selfX = PDAClientData.getSelfX(), selfZ = PDAClientData.getSelfZ();

        // Int cast then arithmetic shift gives the chunk index; the shift floors, so block −1 is
        // in chunk −1. The chunk is marked on every frame the map tab is drawn.
        FogOfWar.markExplored((int) selfX >> 4, (int) selfZ >> 4);
        ResourceLocation mapTex = MapRenderer.getMapTexture((int) mapOffsetX, (int) mapOffsetZ, mapZoom);
        // The source offsets (256 − 240) / 2 = 8 and (256 − 150) / 2 = 53 take the central 240 ×
        // 150 area of the 256 × 256 map texture.
        graphics.m_280163_(mapTex, mapL, mapT, (256 - mapW) / 2, (256 - mapH) / 2, mapW, mapH, 256, 256);
        renderFogOfWar(graphics, mapL, mapT, mapW, mapH);

        // 1. Рисуем SOS анимации
        for (PDAClientData.SOSSignal sos : PDAClientData.getActiveSOSSignals()) {
            // SOS markers and waypoints outside the map area are skipped rather than clipped.
            int px = mapL + mapW / 2 + (int) ((sos.x - mapOffsetX) * mapZoom);
            int pz = mapT + mapH / 2 + (int) ((sos.z - mapOffsetZ) * mapZoom);
            if (px >= mapL && px < mapL + mapW && pz >= mapT && pz < mapT + mapH) {
                renderSOSAnimation(graphics, px, pz);
            }
        }

        // 2. Рисуем маркеры
        WaypointManager.Waypoint currentHover = null;
        for (WaypointManager.Waypoint wp : WaypointManager.getWaypoints()) {
            int px = mapL + mapW / 2 + (int) ((wp.x - mapOffsetX) * mapZoom);
            int pz = mapT + mapH / 2 + (int) ((wp.z - mapOffsetZ) * mapZoom);
            if (px >= mapL && px < mapL + mapW && pz >= mapT && pz < mapT + mapH) {
                ResourceLocation icon = new ResourceLocation("obvazo", "textures/gui/waypoints/" + wp.icon + ".png");
                // Tints the icon with the chosen colour, then resets the tint to white so later
                // drawing is not coloured.
                int color = COLORS[wp.color];
                RenderSystem.setShaderColor((color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f, 1.0f);
                graphics.m_280163_(icon, px - 8, pz - 8, 0, 0, 16, 16, 16, 16);
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                
                if (Math.abs(mx - px) < 8 && Math.abs(my - pz) < 8) {
                    currentHover = wp;
                }
            }
        }

        if (currentHover != null) {
            // The timer restarts only when a different waypoint comes under the mouse, so the
            // tooltip shows after 500 ms of steady hover; leaving all icons clears it.
            if (currentHover != hoveredWaypoint) {
                hoveredWaypoint = currentHover;
                hoverStartTime = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - hoverStartTime > 500) {
                String tip = String.format("%s (X:%.0f Z:%.0f)", hoveredWaypoint.name, hoveredWaypoint.x, hoveredWaypoint.z);
                graphics.m_280557_(this.f_96547_, Component.m_237113_(tip), mx, my);
            }
        } else {
            hoveredWaypoint = null;
        }

        // 3. Рисуем игроков (СТРЕЛОЧКИ)
        for (PacketPlayerList.PlayerInfo p : PDAClientData.getPlayerList()) {
            int px = mapL + mapW / 2 + (int) ((p.x - mapOffsetX) * mapZoom);
            int pz = mapT + mapH / 2 + (int) ((p.z - mapOffsetZ) * mapZoom);
            boolean isSelf = p.name.equals(PDAClientData.getSelfName());

            // Other players within 50 blocks (squared distance under 2500) are left off the map;
            // the player's own arrow is always drawn when in view, and other players' arrows use
            // yaw 0.
            if (!isSelf && (p.x - selfX) * (p.x - selfX) + (p.z - selfZ) * (p.z - selfZ) < 2500) continue;
            if (px >= mapL && px < mapL + mapW && pz >= mapT && pz < mapT + mapH) {
                drawArrow(graphics, px, pz, isSelf ? PDAClientData.getSelfYaw() : 0, isSelf ? 0xFF00FF00 : 0xFFFF4444);
            }
        }

        // 4. Компас и Меню (САМЫЕ ВЕРХНИЕ)
        renderCompass(graphics, mapL + mapW - 25, mapT + 25);
        if (showWaypointMenu) {
            renderWaypointMenu(graphics);
        }
    }

    private void renderSOSAnimation(GuiGraphics graphics, int x, int y) {
        long time = System.currentTimeMillis();
        
        // Базовая точка (оранжевый квадрат)
        graphics.m_280509_(x - 2, y - 2, x + 2, y + 2, 0xFFFF8800);

        // Расходящиеся кольца
        for (int i = 0; i < 3; i++) {
            // Three rings phase-shifted by 333 ms, each growing over one second while fading. At
            // time % 1000 = 500, ring 0 has radius 7 and alpha 127, and ring 1 has progress 0.833,
            // radius 12 and alpha 42.
            float progress = ((time + i * 333) % 1000) / 1000f;
            int radius = (int) (progress * 15);
            int alpha = (int) ((1.0f - progress) * 255);
            drawCircle(graphics, x, y, radius, (0x00FF8800 | (alpha << 24)));
        }
    }

    private void drawCircle(GuiGraphics graphics, int x, int y, int r, int color) {
        // Approximates a circle with 24 single pixels, one every 15 degrees.
        for (int i = 0; i < 360; i+=15) {
            double a = Math.toRadians(i);
            int px = x + (int)(r * Math.cos(a));
            int py = y + (int)(r * Math.sin(a));
            graphics.m_280509_(px, py, px + 1, py + 1, color);
        }
    }

    private void renderWaypointMenu(GuiGraphics graphics) {
        int x = menuScreenX, y = menuScreenY;
        graphics.m_280509_(x, y, x + 140, y + 80, 0xEE000000);
        for (int i = 0; i < ICONS.length; i++) {
            ResourceLocation icon = new ResourceLocation("obvazo", "textures/gui/waypoints/" + ICONS[i] + ".png");
            // The selected icon and colour get a slightly larger grey square behind them; the
            // layout must match the hit tests in handleMenuClick.
            if (wpIcon.equals(ICONS[i])) graphics.m_280509_(x + 5 + i * 18 - 1, y + 20 - 1, x + 5 + i * 18 + 17, y + 20 + 17, 0x44888888);
            graphics.m_280163_(icon, x + 5 + i * 18, y + 20, 0, 0, 16, 16, 16, 16);
        }
        for (int i = 0; i < COLORS.length; i++) {
            if (wpColorIdx == i) graphics.m_280509_(x + 5 + i * 18 - 1, y + 40 - 1, x + 5 + i * 18 + 17, y + 40 + 17, 0x44888888);
            graphics.m_280509_(x + 5 + i * 18, y + 40, x + 5 + i * 18 + 16, y + 40 + 16, COLORS[i]);
        }
        graphics.m_280509_(x + 5, y + 60, x + 45, y + 74, 0xFF444444);
        graphics.m_280056_(this.f_96547_, "SAVE", x + 10, y + 63, 0xFF00FF00, false);
    }

    private void renderCompass(GuiGraphics graphics, int x, int y) {
        graphics.m_280509_(x - 15, y - 15, x + 15, y + 15, 0x88000000);
        graphics.m_280056_(this.f_96547_, "N", x - 3, y - 13, 0xFF5555FF, false);
        graphics.m_280056_(this.f_96547_, "S", x - 3, y + 5, 0xFFFF5555, false);
        graphics.m_280056_(this.f_96547_, "W", x - 13, y - 4, 0xFF000000, false);
        graphics.m_280056_(this.f_96547_, "E", x + 7, y - 4, 0xFF000000, false);
    }

    private void renderFogOfWar(GuiGraphics graphics, int x, int y, int w, int h) {
        // Covers chunks within range of the centre chunk, range = 240 / (16 × zoom) + 2; at zoom 1
        // that is 17, a 35 × 35 grid, and it grows as the map zooms out.
        int range = (int) (w / (16 * mapZoom)) + 2;
        int centerChunkX = (int) mapOffsetX >> 4, centerChunkZ = (int) mapOffsetZ >> 4;
        for (int cx = -range; cx <= range; cx++) {
            for (int cz = -range; cz <= range; cz++) {
                if (!FogOfWar.isExplored(centerChunkX + cx, centerChunkZ + cz)) {
                    int px = x + w / 2 + (int) ((((centerChunkX + cx) * 16) - mapOffsetX) * mapZoom);
                    int pz = y + h / 2 + (int) ((((centerChunkZ + cz) * 16) - mapOffsetZ) * mapZoom);
                    int size = (int) (16 * mapZoom);
                    // Each fog square is clipped to the map rectangle; squares whose clipped width
                    // or height is not positive are skipped.
                    int dX = Math.max(x, px), dY = Math.max(y, pz);
                    int dW = Math.min(x + w, px + size) - dX, dH = Math.min(y + h, pz + size) - dY;
                    if (dW > 0 && dH > 0) graphics.m_280509_(dX, dY, dX + dW, dY + dH, 0xAA000000);
                }
            }
        }
    }

    private void drawArrow(GuiGraphics graphics, int x, int y, float yaw, int color) {
        // The 180° shift means yaw 0 gives angle π (sin 0, cos −1), so the tip lands 6 px below
        // the centre. The two base points are 3 px out at angle ± 2.5 rad.
        float angle = (float) Math.toRadians(yaw + 180);
        float sin = (float) Math.sin(angle), cos = (float) Math.cos(angle);
        int size = 6;
        int tx = x + (int) (size * sin), ty = y - (int) (size * cos);
        int x2 = x + (int) (size / 2.0 * Math.sin(angle + 2.5)), y2 = y - (int) (size / 2.0 * Math.cos(angle + 2.5));
        int x3 = x + (int) (size / 2.0 * Math.sin(angle - 2.5)), y3 = y - (int) (size / 2.0 * Math.cos(angle - 2.5));
        // Black squares mark the three points, then each pair is joined by its coloured bounding
        // rectangle, and the tip gets a small red square.
        graphics.m_280509_(tx - 2, ty - 2, tx + 2, ty + 2, 0xFF000000);
        graphics.m_280509_(x2 - 2, y2 - 2, x2 + 2, y2 + 2, 0xFF000000);
        graphics.m_280509_(x3 - 2, y3 - 2, x3 + 2, y3 + 2, 0xFF000000);
        graphics.m_280509_(Math.min(tx, x2), Math.min(ty, y2), Math.max(tx, x2) + 1, Math.max(ty, y2) + 1, color);
        graphics.m_280509_(Math.min(tx, x3), Math.min(ty, y3), Math.max(tx, x3) + 1, Math.max(ty, y3) + 1, color);
        graphics.m_280509_(Math.min(x2, x3), Math.min(y2, y3), Math.max(x2, x3) + 1, Math.max(y2, y3) + 1, color);
        graphics.m_280509_(tx - 1, ty - 1, tx + 1, ty + 1, 0xFFFF0000);
    }

    private void renderChatTab(GuiGraphics graphics, int left, int top) {
        int chatL = left + 8, chatT = top + 28, chatW = 240, chatH = 140;
        graphics.m_280509_(chatL, chatT, chatL + chatW, chatT + chatH, 0xCC000000);
        List<PDAClientData.ChatEntry> history = PDAClientData.getChatHistory();
        int lineHeight = this.f_96547_.f_92710_ + 2;
        int maxVisible = chatH / lineHeight;
        // Shows the last maxVisible entries, moved back by chatScrollOffset; with 30 entries, 12
        // visible and offset 0, entries 18 to 29 are drawn.
        int start = Math.max(0, history.size() - maxVisible - chatScrollOffset);
        int end = Math.min(history.size(), start + maxVisible);
        int y = chatT + 3;
        for (int i = start; i < end; i++) {
            PDAClientData.ChatEntry entry = history.get(i);
            graphics.m_280056_(this.f_96547_, "[" + entry.sender + "]: " + entry.message, chatL + 3, y, 0xFF00FF00, false);
            y += lineHeight;
        }
    }

    private void renderPlayersTab(GuiGraphics graphics, int left, int top) {
        int listL = left + 8, listT = top + 28, listW = 240, listH = 150;
        graphics.m_280509_(listL, listT, listL + listW, listT + listH, 0xCC000000);
        graphics.m_280056_(this.f_96547_, "PLAYER", listL + 4, listT + 4, 0xFF88FF88, false);
        graphics.m_280056_(this.f_96547_, "STATUS", listL + 210, listT + 4, 0xFF88FF88, false);
        graphics.m_280509_(listL, listT + 14, listL + listW, listT + 15, 0xFF446644);
        List<PacketPlayerList.PlayerInfo> players = PDAClientData.getPlayerList();
        int lineHeight = this.f_96547_.f_92710_ + 3, maxVisible = (listH - 18) / lineHeight;
        // Clamping start to size − maxVisible keeps the list from scrolling past its last full
        // page; short lists start at 0.
        int start = Math.min(playerScrollOffset, Math.max(0, players.size() - maxVisible));
        int end = Math.min(players.size(), start + maxVisible), y = listT + 18;
        for (int i = start; i < end; i++) {
            PacketPlayerList.PlayerInfo p = players.get(i);
            boolean isSelf = p.name.equals(PDAClientData.getSelfName());
            graphics.m_280056_(this.f_96547_, p.name, listL + 4, y, isSelf ? 0xFF00FF00 : 0xFFCCCCCC, false);
            graphics.m_280056_(this.f_96547_, p.online ? "ONLINE" : "OFFLINE", listL + 210, y, p.online ? 0xFF00FF00 : 0xFFFF4444, false);
            y += lineHeight;
        }
    }

    private void renderSettingsTab(GuiGraphics graphics, int left, int top) {
        int sL = left + 8, sT = top + 28, sW = 240, sH = 150;
        graphics.m_280509_(sL, sT, sL + sW, sT + sH, 0xCC000000);
        graphics.m_280056_(this.f_96547_, "PDA SETTINGS", sL + 10, sT + 10, 0xFF00FF00, false);
        
        int rowY = sT + 30;
        graphics.m_280509_(sL + 10, rowY, sL + 230, rowY + 20, 0xFF444444);
        // The § codes colour the ON/OFF part inside the single drawn string.
        String soundText = "SOUND EFFECTS: " + (PDAClientData.isSoundEnabled() ? "§aON" : "§cOFF");
        graphics.m_280056_(this.f_96547_, soundText, sL + 15, rowY + 6, 0xFFFFFFFF, false);
        graphics.m_280056_(this.f_96547_, "§7(Click anywhere on this row to toggle)", sL + 10, rowY + 25, 0xFFAAAAAA, false);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Centres the title over GUI_WIDTH by subtracting half the string's width, measured
        // through f_96547_.
        graphics.m_280614_(this.f_96547_, Component.m_237113_("[ STALKER PDA ]"), GUI_WIDTH / 2 - this.f_96547_.m_92895_("[ STALKER PDA ]") / 2, -10, 0xFF00FF00, false);
    }
}
