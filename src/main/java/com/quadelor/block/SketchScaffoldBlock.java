package com.quadelor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SketchScaffoldBlock extends Block {

    // A 2px slab at the top of the block: the only part that can be stood on
    private static final VoxelShape TOP = Block.box(0, 14, 0, 16, 16, 16);

    public SketchScaffoldBlock(BlockBehaviour.Properties props) { super(props); }

    /**
     * The outline is always the full block, so it can be aimed at and broken anywhere.
     */
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.block(); }

    /**
     * An entity whose feet are above the top face stands on it. One inside the block, or one
     * sneaking to climb down, gets no collision and drops through. The answer changes with the
     * entity, which is why ModBlocks marks this block dynamicShape.
     */
    @Override
    protected VoxelShape getCollisionShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) {
        if (c.isAbove(TOP, p, true) && !c.isDescending()) return TOP;
        return Shapes.empty();
    }
}
