/*
 * Plain stair block: the constructor passes the base state and the properties unchanged to the
 * vanilla StairBlock.
 */
package com.quadelor.block;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DraftStairBlock extends StairBlock {

    public DraftStairBlock(BlockState base, BlockBehaviour.Properties props) {
        super(base, props);
    }
}
