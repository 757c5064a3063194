package com.quadelor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ManuscriptStandBlock extends Block {

    // A 12x12 base 2px high, a 4x4 post up to 12px, and a 14x14 board on top up to 14px
    private static final VoxelShape SHAPE = Shapes.or(
        Block.box(2, 0, 2, 14, 2, 14),     // base
        Block.box(6, 2, 6, 10, 12, 10),    // post
        Block.box(1, 12, 1, 15, 14, 15)    // top board
    );

    public ManuscriptStandBlock(BlockBehaviour.Properties props) { super(props); }

    /**
     * The stand fills only part of the block, so the outline and collision both use its own shape.
     */
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE; }
    @Override protected VoxelShape getCollisionShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE; }
}
