// Stand-in for Minecraft's BlockState: a block known by its map colour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.MapColor;

public class BlockState {
    public static final BlockState AIR = new BlockState(new MapColor(0));
    private final MapColor mapColor;

    public BlockState(MapColor mapColor) {
        this.mapColor = mapColor;
    }

    public MapColor m_284242_(Level level, BlockPos pos) {
        return mapColor;
    }

    public boolean m_60795_() {
        // Only this one instance counts as air; Minecraft also counts cave and void air.
        return this == AIR;
    }
}
