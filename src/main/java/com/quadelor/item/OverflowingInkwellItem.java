/*
 * Summons The Blot when used on an Ink Block, on the server only. useOn checks the clicked block
 * and refuses if a Blot is already nearby or the entity cannot be created. Otherwise it positions,
 * initialises and adds the new Blot, then plays particles and sounds. The inkwell is spent and the
 * cooldown started only after a successful summon.
 */
package com.quadelor.item;

import com.quadelor.entity.BlotEntity;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEntities;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * The Overflowing Inkwell — summon item for The Blot. Using it on an Ink
 * Block summons The Blot on top of that block, unless one is already
 * within 64 blocks. The inkwell is used up outside creative mode.
 */
public class OverflowingInkwellItem extends Item {

    public OverflowingInkwellItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();

        // Any other block passes, so the inkwell does nothing there.
        if (!level.getBlockState(pos).is(ModBlocks.INK_BLOCK.get())) {
            return InteractionResult.PASS;
        }

        // The client reports success without any checks, so the hand swings even when the server
        // later refuses.
        if (level.isClientSide) {
            return InteractionResult.sidedSuccess(true);
        }

        ServerLevel serverLevel = (ServerLevel) level;
        Player player = context.getPlayer();

        // Only one Blot nearby at a time — don't double-summon the boss.
        var existing = level.getEntitiesOfClass(BlotEntity.class, new AABB(pos).inflate(64.0D));
        if (!existing.isEmpty()) {
            if (player != null) {
                player.displayClientMessage(Component.translatable("message.quadelor.boss_already_present"), true);
            }
            // FAIL leaves the inkwell unspent and starts no cooldown.
            return InteractionResult.FAIL;
        }

        BlotEntity blot = ModEntities.THE_BLOT.get().create(serverLevel);
        // create can return null, in which case nothing is spent.
        if (blot == null) {
            return InteractionResult.FAIL;
        }

        // The Blot is centred on top of the clicked block, facing yaw 0.
        blot.moveTo(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, 0.0f, 0.0f);
        // finalizeSpawn runs with MOB_SUMMONED before the entity is added, so its spawn setup is
        // complete when it joins the world.
        blot.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(pos), MobSpawnType.MOB_SUMMONED, null);
        serverLevel.addFreshEntity(blot);

        serverLevel.sendParticles(ParticleTypes.SQUID_INK, pos.getX() + 0.5, pos.getY() + 1.2, pos.getZ() + 0.5,
                80, 1.0, 1.2, 1.0, 0.1);
        level.playSound(null, pos, SoundEvents.SLIME_SQUISH, SoundSource.HOSTILE, 1.2f, 0.4f);
        level.playSound(null, pos, SoundEvents.WARDEN_EMERGE, SoundSource.HOSTILE, 0.6f, 1.6f);

        // A null player is treated like survival, so the inkwell is spent; only creative players
        // keep it.
        if (player == null || !player.getAbilities().instabuild) {
            context.getItemInHand().shrink(1);
        }
        if (player != null) {
            // 200 ticks is a ten-second cooldown.
            player.getCooldowns().addCooldown(this, 200);
        }
        return InteractionResult.sidedSuccess(false);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.quadelor.overflowing_inkwell").withStyle(ChatFormatting.DARK_GRAY));
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
