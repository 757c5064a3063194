/*
 * Extends the quill with two block uses checked before falling back to it. On a sketch block it
 * converts every sketch block in a 3×3 patch lying in the clicked face's plane; on draft terrain
 * it places a sketch block against the clicked face. These cases cost a cooldown, not durability.
 * Because the sketch branch always returns here, the pen never reaches the quill's single-block
 * inking, while blank canvases still go through ArchitectsQuillItem.useOn.
 */
package com.quadelor.item;

import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Inks a 3×3 area of Sketch Blocks into draftstone at once, or sketches a new Sketch Block
 * onto draft terrain. Otherwise behaves like the Architect's Quill.
 */
public class AuthorsPenItem extends ArchitectsQuillItem {

    public AuthorsPenItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);

        if (state.is(ModBlocks.SKETCH_BLOCK.get())) {
            if (!level.isClientSide) {
                Direction face = context.getClickedFace();
                int placed = 0;
                // Clicking the top face of a sketch block at (10, 64, 10) visits x 9 to 11 and z 9
                // to 11 at y 64, converting only the sketch blocks among them.
                for (int u = -1; u <= 1; u++) {
                    for (int v = -1; v <= 1; v++) {
                        BlockPos target = offsetInPlane(pos, face, u, v);
                        if (level.getBlockState(target).is(ModBlocks.SKETCH_BLOCK.get())) {
                            level.setBlockAndUpdate(target, ModBlocks.DRAFTSTONE.get().defaultBlockState());
                            level.levelEvent(3003, target, 0);
                            placed++;
                        }
                    }
                }
                // The centre offset (0, 0) is the clicked block itself, so on the server at least
                // one block is converted.
                if (placed > 0) {
                    level.playSound(null, pos, ModSounds.QUILL_INK.get(), SoundSource.PLAYERS, 1.0f, 0.9f);
                    Player player = context.getPlayer();
                    if (player != null) {
                        player.getCooldowns().addCooldown(this, 40);
                    }
                }
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        // If the neighbour is occupied the click falls through to super, which returns PASS for
        // these blocks.
        if (isDraftTerrain(state)) {
            BlockPos place = pos.relative(context.getClickedFace());
            if (level.getBlockState(place).canBeReplaced()) {
                if (!level.isClientSide) {
                    level.setBlockAndUpdate(place, ModBlocks.SKETCH_BLOCK.get().defaultBlockState());
                    level.playSound(null, place, ModSounds.PEN_SKETCH.get(), SoundSource.PLAYERS, 1.0f, 1.3f);
                    Player player = context.getPlayer();
                    if (player != null) {
                        player.getCooldowns().addCooldown(this, 20);
                    }
                }
                return InteractionResult.sidedSuccess(level.isClientSide);
            }
        }

        return super.useOn(context);
    }

    /**
     * Six blocks, each also counted by CommonModEvents.isPaperGround; only these accept a new
     * sketch.
     */
    private static boolean isDraftTerrain(BlockState state) {
        return state.is(ModBlocks.DRAFTSTONE.get())
                || state.is(ModBlocks.HATCHED_DRAFTSTONE.get())
                || state.is(ModBlocks.DRAFT_SOIL.get())
                || state.is(ModBlocks.SCRIBBLE_TURF.get())
                || state.is(ModBlocks.RULED_PAPER_BLOCK.get())
                || state.is(ModBlocks.MARGIN_BLOCK.get());
    }

    /** Offsets within the plane perpendicular to the clicked face's axis (u,v in plane). */
    private static BlockPos offsetInPlane(BlockPos origin, Direction face, int u, int v) {
        // Y faces spread u over x and v over z, X faces over y and z, Z faces over x and y; all
        // three axes are covered, so no default is needed.
        return switch (face.getAxis()) {
            case X -> origin.offset(0, u, v);
            case Y -> origin.offset(u, 0, v);
            case Z -> origin.offset(u, v, 0);
        };
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag) {
        // Calling super afterwards appends the quill's tooltip line too, below the pen's own.
        tooltip.add(Component.translatable("tooltip.quadelor.authors_pen")
                .withStyle(ChatFormatting.DARK_GRAY));
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
