/*
 * Keeps one world's waypoints in memory and stores them in a binary file under pda_data, named
 * from the world id with colons turned into underscores, so "minecraft:overworld" becomes
 * waypoints_minecraft_overworld.dat. add and remove save after each change. load clears the list
 * and reads the new world's file without writing the old one, so it relies on those saves. Until
 * load receives a non-empty id, save does nothing.
 */
package com.obvazo.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class WaypointManager {
    public static class Waypoint {
        public String name;
        public double x, z;
        public String icon;
        public int color;

        public Waypoint(String name, double x, double z, String icon, int color) {
            this.name = name; this.x = x; this.z = z; this.icon = icon; this.color = color;
        }
    }

    private static final List<Waypoint> waypoints = new ArrayList<>();
    private static String currentWorldId = "";

    public static void add(Waypoint wp) {
        waypoints.add(wp);
        save();
    }

    public static void remove(Waypoint wp) {
        // Waypoint does not override equals, so only the same instance is removed; an
        // equal-looking copy leaves the list unchanged.
        waypoints.remove(wp);
        save();
    }

    /**
     * Edits made through this live list, or to a Waypoint's public fields, reach disk only on the
     * next save.
     */
    public static List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public static void save() {
        if (currentWorldId.isEmpty()) return;
        File file = getSaveFile();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(waypoints.size());
            for (Waypoint wp : waypoints) {
                out.writeUTF(wp.name);
                out.writeDouble(wp.x);
                out.writeDouble(wp.z);
                out.writeUTF(wp.icon);
                out.writeInt(wp.color);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load(String worldId) {
        if (worldId.equals(currentWorldId)) return;
        waypoints.clear();
        currentWorldId = worldId;

        File file = getSaveFile();
        if (!file.exists()) return;

        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                // Java evaluates constructor arguments left to right, so these reads follow the
                // order save writes: name, x, z, icon, color.
                waypoints.add(new Waypoint(in.readUTF(), in.readDouble(), in.readDouble(), in.readUTF(), in.readInt()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File getSaveFile() {
        File dir = new File(Minecraft.m_91087_().f_91069_, "pda_data");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "waypoints_" + currentWorldId.replace(":", "_") + ".dat");
    }
}
