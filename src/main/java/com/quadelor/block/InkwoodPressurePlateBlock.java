/*
 * Pressure plate with no added behaviour; the block set type, which sets its sounds and
 * sensitivity, goes straight to PressurePlateBlock.
 */
package com.quadelor.block;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class InkwoodPressurePlateBlock extends PressurePlateBlock {

    public InkwoodPressurePlateBlock(BlockSetType bst, BlockBehaviour.Properties props) {
        super(bst, props);
    }
}
