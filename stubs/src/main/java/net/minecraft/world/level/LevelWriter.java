// Stand-in for the host (Minecraft), not the real class: writes blocks and adds entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {

    /** Flags as the host's: 1 updates the neighbours, 2 sends the change; 3 does both. */
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    boolean addFreshEntity(Entity entity);
}
