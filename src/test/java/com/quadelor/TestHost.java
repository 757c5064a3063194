package com.quadelor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Runs the mod the way the host does: one boot per run, a fresh level per test, a player's clicks. */
public final class TestHost {

    private TestHost() {
    }

    public static MinecraftServer server() {
        return Main.boot();
    }

    /** An empty overworld-like level, so tests never see each other's blocks and mobs. */
    public static ServerLevel level() {
        return new ServerLevel(server(), Level.OVERWORLD, new DimensionType(-64, 384));
    }

    /** A player standing at the block's top centre, holding one of the item. */
    public static ServerPlayer player(ServerLevel level, BlockPos at, ItemLike held) {
        ServerPlayer player = new ServerPlayer(level, "Tester");
        player.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0.0F, 0.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        level.addFreshEntity(player);
        return player;
    }

    /** A right click with the main-hand item on a face of the block: the block first, then the item. */
    public static InteractionResult click(ServerPlayer player, BlockPos pos, Direction face) {
        ItemStack stack = player.getMainHandItem();
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        ItemInteractionResult onBlock = player.level().getBlockState(pos)
                .useItemOn(stack, player.level(), player, InteractionHand.MAIN_HAND, hit);
        return switch (onBlock) {
            case PASS_TO_DEFAULT_BLOCK_INTERACTION -> stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
            case FAIL -> InteractionResult.FAIL;
            default -> InteractionResult.CONSUME;
        };
    }

    public static InteractionResult click(ServerPlayer player, BlockPos pos) {
        return click(player, pos, Direction.UP);
    }

    public static void set(ServerLevel level, BlockPos pos, Block block) {
        level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    public static void fill(ServerLevel level, BlockPos from, BlockPos to, Block block) {
        for (BlockPos pos : BlockPos.betweenClosed(from, to)) {
            set(level, pos, block);
        }
    }

    /** A new entity of the type, placed and added to the level. */
    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.moveTo(x, y, z, 0.0F, 0.0F);
        level.addFreshEntity(entity);
        return entity;
    }

    /** How many blocks of the kind stand in the box between the two corners. */
    public static int count(ServerLevel level, Block block, BlockPos from, BlockPos to) {
        int n = 0;
        for (BlockPos pos : BlockPos.betweenClosed(from, to)) {
            n += level.getBlockState(pos).is(block) ? 1 : 0;
        }
        return n;
    }

    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** The last message the player was shown, as text. */
    public static String lastMessage(ServerPlayer player) {
        return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1).getString();
    }
}
