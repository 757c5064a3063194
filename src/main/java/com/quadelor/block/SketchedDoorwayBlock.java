/*
 * Portal-like block that hands players to UnfinishedPortal.teleport. On the server, a player who
 * is inside it, not riding anything and not on portal cooldown is sent on with the current level.
 * Adjacent doorway blocks hide their shared faces, so a group of them renders as one surface. The
 * client also spawns drifting END_ROD particles.
 */
package com.quadelor.block;

import com.quadelor.world.UnfinishedPortal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SketchedDoorwayBlock extends Block {

    public SketchedDoorwayBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Teleporting happens only on the server; the ServerLevel cast below depends on this early
        // return.
        if (level.isClientSide) return;
        if (entity instanceof ServerPlayer player && !player.isPassenger()) {
            // A player still on cooldown has it reset to full rather than left to run out, so
            // standing in the doorway keeps it from firing until the player leaves and the
            // cooldown lapses.
            if (player.isOnPortalCooldown()) { player.setPortalCooldown(); return; }
            UnfinishedPortal.teleport(player, (ServerLevel) level);
        }
    }

    // Hide faces that abut another SketchedDoorway block; render against any
    // other block type as usual.
    @Override
    protected boolean skipRendering(BlockState state, BlockState neighbor, Direction dir) {
        return neighbor.is(this) || super.skipRendering(state, neighbor, dir);
    }

    // Constant faint white particles.
    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        // Two particles per call, each at a random point in the block cell, with each velocity
        // component between -0.01 and 0.01.
        for (int i = 0; i < 2; i++) {
            level.addParticle(
                ParticleTypes.END_ROD,
                pos.getX() + rand.nextDouble(),
                pos.getY() + rand.nextDouble(),
                pos.getZ() + rand.nextDouble(),
                (rand.nextDouble() - 0.5) * 0.02,
                (rand.nextDouble() - 0.5) * 0.02,
                (rand.nextDouble() - 0.5) * 0.02);
        }
    }
}
