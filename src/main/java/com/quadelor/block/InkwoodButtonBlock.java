/*
 * Button with no added behaviour; the block set type and the press duration in ticks go straight
 * to ButtonBlock.
 */
package com.quadelor.block;

import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class InkwoodButtonBlock extends ButtonBlock {

    public InkwoodButtonBlock(BlockSetType bst, int ticks, BlockBehaviour.Properties props) {
        super(bst, ticks, props);
    }
}
