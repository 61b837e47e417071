/*
 * Keeps the set of explored chunks for one world at a time and stores it as a binary file named
 * from the world id. load switches worlds by saving the current set, clearing it, then reading the
 * new world's file. markExplored and isExplored touch only memory, so nothing reaches disk until
 * save or the next world switch.
 */
package com.obvazo.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.ChunkPos;

public class FogOfWar {
    /**
     * Keys are the longs ChunkPos.m_45589_ returns for a chunk's x and z, so marking a chunk twice
     * changes nothing.
     */
    private static final Set<Long> exploredChunks = new HashSet<>();
    private static String currentWorldId = "";

    public static void markExplored(int chunkX, int chunkZ) {
        exploredChunks.add(ChunkPos.m_45589_(chunkX, chunkZ));
    }

    public static boolean isExplored(int chunkX, int chunkZ) {
        return exploredChunks.contains(ChunkPos.m_45589_(chunkX, chunkZ));
    }

    public static void save() {
        if (currentWorldId.isEmpty()) return;
        File file = getSaveFile();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(exploredChunks.size());
            for (long pos : exploredChunks) {
                out.writeLong(pos);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load(String worldId) {
        if (worldId.equals(currentWorldId)) return;
        
        // Must run before currentWorldId changes, because getSaveFile names the file from it; in
        // the other order the old world's chunks would overwrite the new world's file.
        save(); // Save previous
        exploredChunks.clear();
        currentWorldId = worldId;

        File file = getSaveFile();
        if (!file.exists()) return;

        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                exploredChunks.add(in.readLong());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File getSaveFile() {
        File dir = new File(Minecraft.m_91087_().f_91069_, "pda_data");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "fog_" + currentWorldId.replace(":", "_") + ".dat");
    }
}
