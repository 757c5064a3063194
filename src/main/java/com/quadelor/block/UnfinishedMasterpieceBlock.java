/*
 * Altar block that summons the Illustrator boss when used with an ArchitectsQuillItem. On the
 * server it refuses if an IllustratorEntity is already nearby. Otherwise it turns itself into air,
 * spawns the boss in its place facing the player, plays particles and sounds, and puts the quill
 * on cooldown. Any other held item falls through to the default block interaction.
 */
package com.quadelor.block;

import com.quadelor.entity.IllustratorEntity;
import com.quadelor.item.ArchitectsQuillItem;
import com.quadelor.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class UnfinishedMasterpieceBlock extends Block {
    public UnfinishedMasterpieceBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
            BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // For other items, PASS_TO_DEFAULT_BLOCK_INTERACTION lets the block's plain use behaviour
        // run.
        if (!(stack.getItem() instanceof ArchitectsQuillItem)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // The client reports success without changing anything, so the hand swings while the
        // server does the real work.
        if (level.isClientSide) return ItemInteractionResult.sidedSuccess(true);

        // Prevent duplicate boss summons
        List<IllustratorEntity> existing = level.getEntitiesOfClass(IllustratorEntity.class,
                new AABB(pos).inflate(64.0));
        // The search box is the block's cell grown 64 blocks on every side, a 129-block cube; a
        // boss farther away does not stop a new summon.
        if (!existing.isEmpty()) {
            player.displayClientMessage(Component.translatable("message.quadelor.boss_already_present"), true);
            return ItemInteractionResult.FAIL;
        }

        ServerLevel sl = (ServerLevel) level;
        IllustratorEntity illustrator = ModEntities.THE_ILLUSTRATOR.get().create(sl);
        // create can return null, for example when the entity type is not enabled in this level;
        // the block is then left in place.
        if (illustrator == null) return ItemInteractionResult.FAIL;

        // Consume the block and spawn the boss in its place
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        // Centred in x and z with feet at pos.y + 1, the top of the removed block's cell; adding
        // 180 to the player's yaw turns the boss to face the player.
        illustrator.moveTo(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                           player.getYRot() + 180, 0);
        // Runs the boss's spawn setup with MOB_SUMMONED as the reason, before addFreshEntity adds
        // it to the world.
        illustrator.finalizeSpawn(sl, sl.getCurrentDifficultyAt(pos), MobSpawnType.MOB_SUMMONED, null);
        sl.addFreshEntity(illustrator);

        // Dramatic summoning effects
        sl.sendParticles(ParticleTypes.EXPLOSION,
                pos.getX() + 0.5, pos.getY() + 1.5, pos.getZ() + 0.5, 4, 0.5, 1.0, 0.5, 0);
        sl.sendParticles(ParticleTypes.SQUID_INK,
                pos.getX() + 0.5, pos.getY() + 1.5, pos.getZ() + 0.5, 60, 1.2, 1.5, 1.2, 0.08);
        level.playSound(null, pos, SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.HOSTILE, 0.8f, 1.4f);
        level.playSound(null, pos, SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.HOSTILE, 1.0f, 0.7f);

        // 200 ticks is 10 seconds. The cooldown applies to the quill item type, so every quill
        // stack the player holds is blocked; the stack itself is not used up.
        player.getCooldowns().addCooldown(stack.getItem(), 200);
        // On the server this yields CONSUME.
        return ItemInteractionResult.sidedSuccess(false);
    }
}
