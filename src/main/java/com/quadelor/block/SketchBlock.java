package com.quadelor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A block that is only sketched in. Everything it does comes from the Properties in ModBlocks:
 * entities pass through it, it breaks instantly, drops nothing and stays off maps. The erasers,
 * quills, Smudge, Illustrator and ruins place it and test for it by is(...).
 */
public class SketchBlock extends Block {
    public SketchBlock(BlockBehaviour.Properties props) { super(props); }
}
