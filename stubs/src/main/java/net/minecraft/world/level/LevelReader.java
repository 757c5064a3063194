// Stand-in for the host (Minecraft), not the real class: reads blocks, heightmaps and build limits.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {

    /** The y just above the highest block of the column that the heightmap counts, or the min build height. */
    int getHeight(Heightmap.Types type, int x, int z);

    BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos);

    int getMinBuildHeight();

    /** Exclusive: the first y above the buildable range. */
    int getMaxBuildHeight();
}
