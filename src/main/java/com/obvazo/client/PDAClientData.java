/*
 * Holds client-side PDA state in static fields: the latest player list, the set of players within
 * 50 blocks, a 100-entry chat history, SOS signals that expire after a minute, and a snapshot of
 * the local player's name, position, yaw, world time and dimension. updatePlayerList measures
 * distance from that snapshot, so updateMapData should run first; before it runs, distances are
 * measured from 0, 0. The detect and message sounds play only while sound is enabled and a local
 * player exists.
 */
package com.obvazo.client;

import com.obvazo.network.PacketPlayerList;

import net.minecraft.client.Minecraft;

public class PDAClientData {
    private static java.util.List<PacketPlayerList.PlayerInfo> playerList = new java.util.ArrayList<>();
    private static java.util.Set<String> nearbyPlayers = new java.util.HashSet<>();

    public static void updatePlayerList(java.util.List<PacketPlayerList.PlayerInfo> list) {
        java.util.Set<String> currentNearby = new java.util.HashSet<>();
        double sX = getSelfX();
        double sZ = getSelfZ();
        String sName = getSelfName();

        for (PacketPlayerList.PlayerInfo p : list) {
            if (p.name.equals(sName)) continue;
            
            double dx = p.x - sX;
            double dz = p.z - sZ;
            // Compares squared distances to avoid a square root. The bound is strict, so a player
            // at dx 30, dz 40 (exactly 50 blocks) does not count as nearby.
            if (dx * dx + dz * dz < 50 * 50) {
                currentNearby.add(p.name);
            }
        }

        // Set equality ignores order, so the detect sound plays only when someone enters or leaves
        // the range, including when the last one leaves.
        if (!currentNearby.equals(nearbyPlayers)) {
            if (isSoundEnabled() && Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.m_5496_(ModSounds.PDA_DETECT.get(), 1.0F, 1.0F);
            }
            nearbyPlayers = currentNearby;
        }
        
        // Copied so that later changes to the caller's list do not show here; views handed out
        // earlier by getPlayerList keep wrapping the previous list.
        playerList = new java.util.ArrayList<>(list);
    }

    public static java.util.List<PacketPlayerList.PlayerInfo> getPlayerList() {
        return java.util.Collections.unmodifiableList(playerList);
    }

    public static class ChatEntry {
        public final String sender;
        public final String message;
        public final long timestamp;

        public ChatEntry(String sender, String message, long timestamp) {
            this.sender = sender;
            this.message = message;
            this.timestamp = timestamp;
        }
    }

    private static final java.util.List<ChatEntry> chatHistory = new java.util.ArrayList<>();
    private static final int MAX_CHAT_HISTORY = 100;

    public static void addChatMessage(String sender, String message, long timestamp) {
        chatHistory.add(new ChatEntry(sender, message, timestamp));
        // Drops the oldest entry, so the 101st message pushes out the first.
        if (chatHistory.size() > MAX_CHAT_HISTORY) {
            chatHistory.remove(0);
        }
        if (isSoundEnabled() && Minecraft.m_91087_().f_91074_ != null) {
            Minecraft.m_91087_().f_91074_.m_5496_(ModSounds.PDA_MESSAGE.get(), 1.0F, 1.0F);
        }
    }

    /**
     * The view is live, so messages added later appear in it.
     */
    public static java.util.List<ChatEntry> getChatHistory() {
        return java.util.Collections.unmodifiableList(chatHistory);
    }

    public static class SOSSignal {
        public final double x, z;
        public final long startTime;

        public SOSSignal(double x, double z) {
            this.x = x;
            this.z = z;
            this.startTime = System.currentTimeMillis();
        }
    }

    private static final java.util.List<SOSSignal> sosSignals = new java.util.ArrayList<>();
    private static long lastSOSClick = 0;

    public static void addSOSSignal(double x, double z) {
        sosSignals.add(new SOSSignal(x, z));
    }

    /**
     * Prunes before returning, so callers see only signals no more than 60 seconds old by this
     * client's clock, since startTime is taken when the signal is added here. The returned list is
     * the internal one, not a copy.
     */
    public static java.util.List<SOSSignal> getActiveSOSSignals() {
        long now = System.currentTimeMillis();
        sosSignals.removeIf(s -> now - s.startTime > 60000); // Signal lasts for 60 seconds
        return sosSignals;
    }

    public static long getLastSOSClick() {
        return lastSOSClick;
    }

    public static void setLastSOSClick(long time) {
        lastSOSClick = time;
    }

    private static String selfName = "";
    private static double selfX = 0;
    private static double selfZ = 0;
    private static float selfYaw = 0;
    private static long worldTime = 0;
    private static String dimensionId = "minecraft:overworld";
    private static boolean soundEnabled = true;

    public static void updateMapData(String name, double x, double z, float yaw, long time, String dim) {
        selfName = name;
        selfX = x;
        selfZ = z;
        selfYaw = yaw;
        worldTime = time;
        dimensionId = dim;
    }

    public static String getSelfName() { return selfName; }
    public static double getSelfX() { return selfX; }
    public static double getSelfZ() { return selfZ; }
    public static float getSelfYaw() { return selfYaw; }
    public static long getWorldTime() { return worldTime; }
    public static String getDimensionId() { return dimensionId; }
    public static boolean isSoundEnabled() { return soundEnabled; }
    public static void setSoundEnabled(boolean enabled) { soundEnabled = enabled; }

    public static String getFormattedTime() {
        long day = (worldTime / 24000L) + 1;
        long timeOfDay = worldTime % 24000L;
        // A day is 24000 ticks; tick 0 corresponds to 6:00
        long totalMinutes = timeOfDay * 1440 / 24000;
        long hour = ((totalMinutes / 60) + 6) % 24;
        long minute = totalMinutes % 60;
        return String.format("Day %d  —  %02d:%02d", day, hour, minute);
    }
}
