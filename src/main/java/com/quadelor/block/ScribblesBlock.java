/*
 * Small bush-type plant that can sit only on certain ground. It has a fixed outline 12 pixels wide
 * and half a block tall, centred in its cell. mayPlaceOn accepts eleven of the mod's terrain
 * blocks below it, checked one at a time against their registry entries.
 */
package com.quadelor.block;

import com.mojang.serialization.MapCodec;
import com.quadelor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ScribblesBlock extends BushBlock {

    public static final MapCodec<ScribblesBlock> CODEC = simpleCodec(ScribblesBlock::new);
    /**
     * Covers x and z from 2 to 14 pixels and y from 0 to 8.
     */
    private static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 8, 14);

    public ScribblesBlock(BlockBehaviour.Properties props) { super(props); }

    @Override public MapCodec<ScribblesBlock> codec() { return CODEC; }

    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE; }

    @Override
    protected boolean mayPlaceOn(BlockState below, BlockGetter level, BlockPos pos) {
        // Each get() resolves a registry holder when called, so this check is valid only after
        // block registration. Ground outside these eleven, vanilla dirt or grass included, fails
        // the check.
        return below.is(ModBlocks.SCRIBBLE_TURF.get())
            || below.is(ModBlocks.DRAFT_SOIL.get())
            || below.is(ModBlocks.DRAFTSTONE.get())
            || below.is(ModBlocks.MARGIN_BLOCK.get())
            || below.is(ModBlocks.BLANK_CANVAS.get())
            || below.is(ModBlocks.FADED_DRAFTSTONE.get())
            || below.is(ModBlocks.ERASER_DUST.get())
            || below.is(ModBlocks.PAINTED_TURF.get())
            || below.is(ModBlocks.GRAPHITE_SHALE.get())
            || below.is(ModBlocks.RULED_PAPER_BLOCK.get())
            || below.is(ModBlocks.HATCHED_DRAFTSTONE.get());
    }
}
