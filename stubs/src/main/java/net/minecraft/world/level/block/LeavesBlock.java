// Stand-in for the host (Minecraft), not the real class: leaves; heightmaps that leave out leaves know them by this class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LeavesBlock extends Block {

    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
