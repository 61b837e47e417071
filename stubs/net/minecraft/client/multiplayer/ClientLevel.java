// Stand-in for Minecraft's ClientLevel: a block store that the host fills; unset blocks are air.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class ClientLevel extends Level {
    private static final int MIN_Y = -64;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, Integer> highest = new HashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();

    public ClientLevel() {
        super(true, new ResourceKey<>(new ResourceLocation("minecraft", "overworld")));
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        loadedChunks.add(ChunkPos.m_45589_(pos.x() >> 4, pos.z() >> 4));
        // The column height only rises here, so setting its top block to air leaves the surface
        // where it was; Minecraft's heightmap moves down.
        if (!state.m_60795_()) highest.merge(ChunkPos.m_45589_(pos.x(), pos.z()), pos.y(), Math::max);
    }

    public boolean m_46805_(BlockPos pos) {
        return loadedChunks.contains(ChunkPos.m_45589_(pos.x() >> 4, pos.z() >> 4));
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.x(), highest.getOrDefault(ChunkPos.m_45589_(pos.x(), pos.z()), MIN_Y - 1) + 1, pos.z());
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }
}
