// Stand-in for Minecraft's ChunkPos: packs x into the low 32 bits and z into the high 32 bits.
package net.minecraft.world.level;

public class ChunkPos {
    public static long m_45589_(int x, int z) {
        return x & 0xFFFFFFFFL | (long) z << 32;
    }
}
