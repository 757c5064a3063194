/*
 * Turns blocks of a fixed draftstone family into sketch blocks and turns sketch blocks into air,
 * costing the held item one durability per change. useOn chooses the action from the clicked
 * block's state. The block change, particles, sound and damage run only on the server, while the
 * client just reports success. isErasable holds the list of convertible blocks, and damage skips
 * wear when no player is using the item.
 */
package com.quadelor.item;

import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Right-clicking a draftstone-family block erases it into a sketch block;
 * right-clicking a sketch block removes it entirely.
 * Consumes one durability per use.
 */
public class EraserItem extends Item {

    public EraserItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);

        // Sketch block -> remove it entirely
        if (state.is(ModBlocks.SKETCH_BLOCK.get())) {
            // Removing a sketch uses a smaller puff of 8 particles and a higher-pitched scrub than
            // erasing, which uses 10 particles and a wider spread.
            if (!level.isClientSide) {
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                ((ServerLevel) level).sendParticles(ParticleTypes.POOF, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        8, 0.25, 0.25, 0.25, 0.01);
                level.playSound(null, pos, ModSounds.ERASER_SCRUB.get(), net.minecraft.sounds.SoundSource.BLOCKS, 0.9f, 1.2f);
                damage(context, 1);
            }
            // sidedSuccess gives SUCCESS on the client, which swings the hand, and CONSUME on the
            // server.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        // Draftstone variants -> erase into a sketch block
        if (isErasable(state)) {
            if (!level.isClientSide) {
                level.setBlockAndUpdate(pos, ModBlocks.SKETCH_BLOCK.get().defaultBlockState());
                ((ServerLevel) level).sendParticles(ParticleTypes.POOF, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        10, 0.3, 0.3, 0.3, 0.01);
                level.playSound(null, pos, ModSounds.ERASER_SCRUB.get(), net.minecraft.sounds.SoundSource.BLOCKS, 0.9f, 1.0f);
                damage(context, 1);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        // Any other block passes, letting other item or block behaviour run.
        return InteractionResult.PASS;
    }

    /**
     * Exactly these nine blocks become sketch blocks; a new variant must be added here to be
     * erasable.
     */
    private static boolean isErasable(BlockState state) {
        return state.is(ModBlocks.DRAFTSTONE.get())
                || state.is(ModBlocks.HATCHED_DRAFTSTONE.get())
                || state.is(ModBlocks.DRAFT_SOIL.get())
                || state.is(ModBlocks.SCRIBBLE_TURF.get())
                || state.is(ModBlocks.FADED_DRAFTSTONE.get())
                || state.is(ModBlocks.DRAFTSTONE_BRICKS.get())
                || state.is(ModBlocks.INKED_DRAFTSTONE.get())
                || state.is(ModBlocks.SCRIBBLES.get())
                || state.is(ModBlocks.DOODLE_BLOSSOM.get());
    }

    /**
     * hurtAndBreak on the hand's slot breaks the eraser when its durability runs out; uses without
     * a player cost nothing.
     */
    private static void damage(UseOnContext context, int amount) {
        if (context.getPlayer() != null) {
            context.getItemInHand().hurtAndBreak(amount, context.getPlayer(),
                    LivingEntity.getSlotForHand(context.getHand()));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.quadelor.eraser").withStyle(ChatFormatting.DARK_GRAY));
        // The item's own hint line comes before whatever the base class adds.
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
