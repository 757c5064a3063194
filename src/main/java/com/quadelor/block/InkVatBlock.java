/*
 * Solid block shaped as an open-topped vat. A single shape built once, a full cube minus a 12x12x4
 * cavity at the top, serves as both outline and collision. The codec rebuilds the block from its
 * properties alone.
 */
package com.quadelor.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class InkVatBlock extends Block {

    public static final MapCodec<InkVatBlock> CODEC = simpleCodec(InkVatBlock::new);

    // Full block with a 12x12, 4px-deep cavity cut into the top
    private static final VoxelShape SHAPE = Shapes.join(
        Shapes.block(),
        Block.box(2, 12, 2, 14, 16, 14),   // subtract the inner cavity → leaves outer shell + floor
        BooleanOp.ONLY_FIRST
    );

    public InkVatBlock(BlockBehaviour.Properties props) { super(props); }

    @Override protected MapCodec<? extends InkVatBlock> codec() { return CODEC; }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE; }
    /**
     * Returning the hollow shape for collision lets entities drop 4 pixels into the cavity onto
     * the floor at height 12/16, instead of resting on a flat top.
     */
    @Override protected VoxelShape getCollisionShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE; }
}
