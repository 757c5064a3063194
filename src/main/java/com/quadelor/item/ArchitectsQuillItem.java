/*
 * Turns quill clicks on three block patterns into world edits, tested in a fixed order. A sketch
 * block becomes draftstone, a blank canvas standing on an ink block is consumed to summon an Ink
 * Golem, and any other blank canvas asks UnfinishedPortal to open a doorway. World changes, sounds
 * and durability loss happen only on the server, while the client just reports success.
 * damageQuill charges 1, 2 or 4 durability for an inked block, a summon or an opened doorway, and
 * AuthorsPenItem falls back to this method.
 */
package com.quadelor.item;

import com.quadelor.entity.InkGolemEntity;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEntities;
import com.quadelor.registry.ModSounds;
import com.quadelor.world.UnfinishedPortal;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Inks sketches into draftstone. When used on a Blank Canvas above an Ink Block,
 * summons the Ink Golem. On a lone Blank Canvas, tries to open a doorway.
 */
public class ArchitectsQuillItem extends Item {

    public ArchitectsQuillItem(Properties properties) {
        super(properties);
    }

    /**
     * The canvas-over-ink test must precede the lone-canvas test, since both match BLANK_CANVAS;
     * reversed, a canvas on ink would try a doorway instead.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);

        if (state.is(ModBlocks.SKETCH_BLOCK.get())) {
            if (!level.isClientSide) {
                level.setBlockAndUpdate(pos, ModBlocks.DRAFTSTONE.get().defaultBlockState());
                level.playSound(null, pos, ModSounds.QUILL_INK.get(), SoundSource.BLOCKS, 1.0f, 1.1f);
                level.levelEvent(3003, pos, 0);
                damageQuill(context, 1);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        if (state.is(ModBlocks.BLANK_CANVAS.get()) && level.getBlockState(pos.below()).is(ModBlocks.INK_BLOCK.get())) {
            if (level.isClientSide) {
                // The client does not check for an existing golem, so it may swing even when the
                // server refuses with FAIL.
                return InteractionResult.sidedSuccess(true);
            }
            ServerLevel serverLevel = (ServerLevel) level;
            Player player = context.getPlayer();
            // Only one Ink Golem within 64 blocks at a time — prevent stacking
            if (!level.getEntitiesOfClass(InkGolemEntity.class, new AABB(pos).inflate(64.0)).isEmpty()) {
                if (player != null) {
                    player.displayClientMessage(
                            Component.translatable("message.quadelor.boss_already_present"),
                            true);
                }
                return InteractionResult.FAIL;
            }
            var itemInHand = context.getItemInHand().getItem(); // for cooldown reference
            // create can return null; then no block changes and the click fails.
            var golem = ModEntities.INK_GOLEM.get().create(serverLevel);
            if (golem != null) {
                // Both blocks are cleared before addFreshEntity, so the golem enters the world in
                // open space rather than inside the ink block.
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                level.setBlockAndUpdate(pos.below(), Blocks.AIR.defaultBlockState());
                // Centred on the ink block's cell: a canvas at (10, 65, 4) puts the golem at
                // (10.5, 64, 4.5).
                golem.moveTo(pos.getX() + 0.5, pos.getY() - 1, pos.getZ() + 0.5, 0, 0);
                golem.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(pos), MobSpawnType.MOB_SUMMONED, null);
                serverLevel.addFreshEntity(golem);
                serverLevel.sendParticles(ParticleTypes.SQUID_INK,
                        pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 40, 0.5, 0.8, 0.5, 0.06);
                level.playSound(null, pos, ModSounds.INK_GOLEM_SUMMON.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                damageQuill(context, 2);
                if (player != null) {
                    // 200 ticks is ten seconds at 20 ticks per second. The cooldown is keyed to
                    // the stack's item, so a pen falling through to here puts the pen, not the
                    // quill, on cooldown.
                    player.getCooldowns().addCooldown(itemInHand, 200);
                    if (player instanceof ServerPlayer sp) {
                        CriteriaTriggers.SUMMONED_ENTITY.trigger(sp, golem);
                    }
                }
                return InteractionResult.sidedSuccess(false);
            }
            return InteractionResult.FAIL;
        }

        if (state.is(ModBlocks.BLANK_CANVAS.get())) {
            if (!level.isClientSide) {
                // Only an opened doorway costs durability; a failed attempt just plays the
                // page-turn sound.
                if (UnfinishedPortal.tryOpenDoorway(level, pos)) {
                    level.playSound(null, pos, ModSounds.DOORWAY_OPEN.get(), SoundSource.BLOCKS, 0.9f, 1.0f);
                    damageQuill(context, 4);
                } else {
                    level.playSound(null, pos, SoundEvents.BOOK_PAGE_TURN, SoundSource.BLOCKS, 1.0f, 0.8f);
                }
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        return InteractionResult.PASS;
    }

    /**
     * With no player nothing is damaged; the slot comes from the hand used, so a break affects
     * that hand.
     */
    private static void damageQuill(UseOnContext context, int amount) {
        if (context.getPlayer() != null) {
            context.getItemInHand().hurtAndBreak(amount, context.getPlayer(), LivingEntity.getSlotForHand(context.getHand()));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.quadelor.architects_quill")
                .withStyle(ChatFormatting.DARK_GRAY));
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
