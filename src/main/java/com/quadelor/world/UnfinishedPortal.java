package com.quadelor.world;

import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModDimensions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

/**
 * Portals are drawn with blank canvas. Enough connected panels of canvas become a doorway.
 * The connected cluster is the portal: it links to one exact spot in the pocket world,
 * so every panel of the drawing carries you to the same place.
 */
public final class UnfinishedPortal {

    /** Smallest cluster that reads as a drawn doorway rather than a scrap of paper. */
    private static final int MIN_CLUSTER = 4;

    /** Biggest cluster we'll trace, so a runaway region can't flood-fill forever. */
    private static final int MAX_CLUSTER = 36;

    /** How far around the target we scan for an existing doorway. */
    private static final int RELINK_RADIUS = 6;

    /** Column offsets tried, in order, when looking for ground to build a doorway on. */
    private static final int[][] SEARCH_RING = buildSearchRing();

    private UnfinishedPortal() {
    }

    /**
     * Swap the player to the other dimension and drop them next to the linked doorway.
     */
    public static void teleport(ServerPlayer player, ServerLevel from) {
        MinecraftServer server = from.getServer();
        if (server == null) {
            return;
        }

        ResourceKey<Level> here = from.dimension();
        // Only the pocket world leads to the overworld. Every other dimension leads into the
        // pocket world.
        ServerLevel to = server.getLevel(here.equals(ModDimensions.UNFINISHED_LEVEL)
                ? Level.OVERWORLD
                : ModDimensions.UNFINISHED_LEVEL);
        if (to == null) {
            return;
        }

        // Null means the player is neither in nor directly beside a doorway, so nothing happens.
        BlockPos anchor = clusterAnchor(from, player.blockPosition());
        if (anchor == null) {
            return;
        }

        PortalLinks fromLinks = PortalLinks.get(from);
        PortalLinks toLinks = PortalLinks.get(to);
        BlockPos destination = resolveDestination(to, toLinks, fromLinks, anchor, here.equals(ModDimensions.UNFINISHED_LEVEL));

        // Land beside the doorway, not in it.
        BlockPos spawn = safeStandingSpot(to, destination);

        // Link both ends so the drawing leads back.
        fromLinks.put(anchor, destination);
        toLinks.put(destination, anchor);

        // The cooldown is set before the move, so arriving beside the far doorway doesn't bounce
        // the player straight back.
        player.setPortalCooldown();
        player.changeDimension(new DimensionTransition(
                to,
                Vec3.atBottomCenterOf(spawn),
                Vec3.ZERO,
                player.getYRot(),
                player.getXRot(),
                DimensionTransition.PLAY_PORTAL_SOUND));
    }

    /**
     * Find (or build) the doorway another drawing should drop into.
     *
     * <p>We prefer the remembered link so the same drawing always lands on the same spot. If that
     * spot was broken, or the other dimension has never heard of this drawing, we scan for any
     * doorway within {@link #RELINK_RADIUS} before giving up and raising a room.</p>
     */
    private static BlockPos resolveDestination(ServerLevel to, PortalLinks toLinks, PortalLinks fromLinks,
            BlockPos anchor, boolean returning) {
        Block doorway = ModBlocks.SKETCHED_DOORWAY.get();

        BlockPos remembered = fromLinks.find(anchor);
        if (remembered != null) {
            // The chunk is loaded before reading. An unloaded chunk would read as no doorway, and
            // a live link would then be dropped.
            forceLoad(to, remembered);
            if (to.getBlockState(remembered).is(doorway)) {
                return remembered;
            }
            // The far doorway was erased. Forget the dead link.
            fromLinks.remove(anchor);
            toLinks.remove(remembered);
        }

        forceLoad(to, anchor);
        // Coordinates carry over unscaled. The anchor's x, y and z in the source level become the
        // search centre in the target level.
        BlockPos near = scanForDoorway(to, anchor, doorway);
        if (near != null) {
            return near;
        }

        BlockPos site = findBuildSite(to, anchor);
        return buildDoorway(to, site);
    }

    /** Look for an existing drawn doorway near {@code centre}. */
    private static BlockPos scanForDoorway(ServerLevel level, BlockPos centre, Block doorway) {
        int span = RELINK_RADIUS;
        int topY = Math.min(level.getMaxBuildHeight() - 1, centre.getY() + span);
        int bottomY = Math.max(level.getMinBuildHeight() + 1, centre.getY() - span);

        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int dx = -span; dx <= span; dx++) {
            for (int dz = -span; dz <= span; dz++) {
                // The scan runs x, then z, then y upward, and the first hit wins. The result is
                // the first doorway in that order, not the nearest.
                for (int y = bottomY; y <= topY; y++) {
                    cursor.set(centre.getX() + dx, y, centre.getZ() + dz);
                    if (level.getBlockState(cursor).is(doorway)) {
                        BlockPos anchor = clusterAnchor(level, cursor.immutable());
                        return anchor != null ? anchor : cursor.immutable();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Find a dry patch of ground near {@code origin} to raise a room on.
     *
     * <p>We walk outward in square rings. A column is skipped if its ground or surface is fluid.
     * If nothing fits, the room goes halfway up the build height above the origin.</p>
     */
    private static BlockPos findBuildSite(ServerLevel level, BlockPos origin) {
        for (int[] offset : SEARCH_RING) {
            int x = origin.getX() + offset[0];
            int z = origin.getZ() + offset[1];
            // Only the chunk coordinates matter here. The heightmap below needs that chunk loaded.
            forceLoad(level, new BlockPos(x, 0, z));
            // This heightmap gives the first free block above the top solid, non-leaf block. So y
            // is where the room's floor level sits and y - 1 is the ground.
            int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            if (isRealGround(level, x, y, z)) {
                return new BlockPos(x, clampY(level, y), z);
            }
        }
        // This is the midpoint of the build range: with min -64 and max 320, y = -64 + 384 / 2 =
        // 128.
        return new BlockPos(origin.getX(), level.getMinBuildHeight() + (level.getMaxBuildHeight() - level.getMinBuildHeight()) / 2, origin.getZ());
    }

    private static boolean isRealGround(ServerLevel level, int x, int y, int z) {
        // The margins leave headroom for the 5-high shell and frame and keep the floor above the
        // bottom. clampY uses matching bounds.
        if (y <= level.getMinBuildHeight() + 2 || y >= level.getMaxBuildHeight() - 8) {
            return false;
        }
        BlockPos under = new BlockPos(x, y - 1, z);
        BlockState below = level.getBlockState(under);
        if (below.isAir() || !below.getFluidState().isEmpty()) {
            return false;
        }
        // Don't raise the room in water.
        return level.getFluidState(new BlockPos(x, y, z)).isEmpty();
    }

    private static int clampY(ServerLevel level, int y) {
        // After isRealGround, y is above min + 2 and below max - 8. So this only lifts y = min + 3
        // by one.
        return Math.max(level.getMinBuildHeight() + 4, Math.min(y, level.getMaxBuildHeight() - 8));
    }

    /**
     * Load the chunk around {@code pos} and its eight neighbours, generating them fully if needed.
     */
    private static void forceLoad(ServerLevel level, BlockPos pos) {
        ChunkPos center = new ChunkPos(pos);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // Passing true with FULL generates missing chunks synchronously. The 3x3 chunks
                // span 48 by 48 blocks, covering the radius-6 scan and the room's 3-block reach
                // around pos.
                level.getChunk(center.x + dx, center.z + dz, ChunkStatus.FULL, true);
            }
        }
    }

    private static int[][] buildSearchRing() {
        List<int[]> out = new ArrayList<>();
        out.add(new int[]{0, 0});
        // Offsets step by 8 blocks, out to 24 on each axis. Rings 1 to 3 add 12, 20 and 28
        // entries, 61 with the centre. Each corner is listed twice, which only repeats a check, so
        // 49 columns are distinct.
        for (int ring = 1; ring <= 3; ring++) {
            int step = ring * 8;
            for (int i = -ring; i <= ring; i++) {
                out.add(new int[]{i * 8, -step});
                out.add(new int[]{i * 8, step});
                out.add(new int[]{-step, i * 8});
                out.add(new int[]{step, i * 8});
            }
        }
        return out.toArray(new int[0][]);
    }

    /**
     * Raise a small room with a 2x2 doorway in it and return the doorway's anchor.
     *
     * <p>The floor and outer walls are draftstone; the doorway sits in a blank canvas frame.</p>
     */
    private static BlockPos buildDoorway(ServerLevel level, BlockPos origin) {
        BlockState floor = ModBlocks.DRAFTSTONE.get().defaultBlockState();
        BlockState wall = ModBlocks.BLANK_CANVAS.get().defaultBlockState();
        BlockState doorway = ModBlocks.SKETCHED_DOORWAY.get().defaultBlockState();
        BlockState air = Blocks.AIR.defaultBlockState();

        BlockPos base = origin;
        forceLoad(level, base);

        // Floor and a clearance shell so a freshly generated room isn't filled with trees.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                level.setBlockAndUpdate(base.offset(dx, -1, dz), floor);
                for (int dy = 0; dy <= 4; dy++) {
                    BlockPos clear = base.offset(dx, dy, dz);
                    BlockState current = level.getBlockState(clear);
                    // Both branches leave interior cells as air and the outer ring as draftstone,
                    // so water inside the room is cleared too. The shell covers y 0 to 4 above the
                    // floor.
                    if (current.getFluidState().isEmpty() || Math.abs(dx) == 3 || Math.abs(dz) == 3) {
                        level.setBlockAndUpdate(clear, Math.abs(dx) == 3 || Math.abs(dz) == 3 ? floor : air);
                    } else {
                        level.setBlockAndUpdate(clear, air);
                    }
                }
            }
        }

        // The frame, 4 blocks wide and 4 tall, with a 2x2 aperture in the middle.
        BlockPos wallFace = base.north(2);
        BlockPos resolved = null;
        for (int dx = -1; dx <= 2; dx++) {
            for (int dy = -1; dy <= 2; dy++) {
                BlockPos pos = wallFace.offset(dx, dy, 0);
                boolean openX = dx == 0 || dx == 1;
                boolean openY = dy == 0 || dy == 1;
                if (openX && openY) {
                    level.setBlockAndUpdate(pos, doorway);
                    // In the 2x2 aperture the lowest y, then lowest x, is wallFace itself.
                    // Choosing by compare keeps this anchor equal to what clusterAnchor later
                    // returns for the doorway, so the link keys match.
                    if (resolved == null || compare(pos, resolved) < 0) {
                        resolved = pos.immutable();
                    }
                } else {
                    level.setBlockAndUpdate(pos, wall);
                }
            }
        }
        return resolved != null ? resolved : wallFace.immutable();
    }

    /**
     * Find two open blocks of standing room near the doorway.
     *
     * <p>We try cells one to three blocks away along the four horizontal directions, then the
     * same cells one lower and one higher. If none fits, a landing pad is built.</p>
     */
    private static BlockPos safeStandingSpot(ServerLevel level, BlockPos doorway) {
        forceLoad(level, doorway);
        Block drawn = ModBlocks.SKETCHED_DOORWAY.get();

        List<BlockPos> candidates = new ArrayList<>();
        for (int step = 1; step <= 3; step++) {
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                candidates.add(doorway.relative(dir, step));
            }
        }
        // A copy is iterated because the loop appends to candidates. The order is 12 level cells,
        // all step-1 cells first, then each one's lower and higher cell.
        for (BlockPos pos : new ArrayList<>(candidates)) {
            candidates.add(pos.below());
            candidates.add(pos.above());
        }

        for (BlockPos pos : candidates) {
            if (isStandable(level, pos, drawn)) {
                return pos;
            }
        }

        // Nothing was standable, so build an explicit landing pad clear of the doorway.
        BlockPos pad = doorway.south(2);
        level.setBlockAndUpdate(pad.below(), ModBlocks.DRAFTSTONE.get().defaultBlockState());
        level.setBlockAndUpdate(pad, Blocks.AIR.defaultBlockState());
        level.setBlockAndUpdate(pad.above(), Blocks.AIR.defaultBlockState());
        return pad;
    }

    private static boolean isStandable(ServerLevel level, BlockPos pos, Block doorway) {
        // This keeps the floor, feet and head cells inside the build range.
        if (pos.getY() <= level.getMinBuildHeight() + 1 || pos.getY() >= level.getMaxBuildHeight() - 2) {
            return false;
        }
        BlockState feet = level.getBlockState(pos);
        BlockState head = level.getBlockState(pos.above());
        BlockState below = level.getBlockState(pos.below());

        // Landing inside a doorway would send the player back as soon as the portal cooldown ends.
        if (feet.is(doorway) || head.is(doorway)) {
            return false;
        }
        // Reject anything with a real collision box.
        if (!feet.getCollisionShape(level, pos).isEmpty() || !head.getCollisionShape(level, pos.above()).isEmpty()) {
            return false;
        }
        if (!feet.getFluidState().isEmpty() || !head.getFluidState().isEmpty()) {
            return false;
        }
        // The floor block needs a full sturdy top face.
        return below.isFaceSturdy(level, pos.below(), Direction.UP);
    }

    // ------------------------------------------------------------------------------------------
    // Cluster search and the canvas -> doorway swap.
    // ------------------------------------------------------------------------------------------

    /**
     * Walk from a seed to the whole connected doorway cluster, capped so it never floods a
     * building.
     */
    public static BlockPos clusterAnchor(Level level, BlockPos start) {
        Block doorway = ModBlocks.SKETCHED_DOORWAY.get();
        BlockPos seed = start;
        // blockPosition is the feet cell. Neighbours are tried in Direction.values() order, down
        // first, and the first doorway found seeds the walk.
        if (!level.getBlockState(seed).is(doorway)) {
            // The player may have stood on the edge. Try to grab a neighbour.
            seed = null;
            for (Direction dir : Direction.values()) {
                BlockPos probe = start.relative(dir);
                if (level.getBlockState(probe).is(doorway)) {
                    seed = probe;
                    break;
                }
            }
            if (seed == null) {
                return null;
            }
        }

        Set<BlockPos> cluster = new HashSet<>();
        ArrayDeque<BlockPos> frontier = new ArrayDeque<>();
        frontier.add(seed.immutable());
        BlockPos best = seed.immutable();

        // At most MAX_CLUSTER panels are visited. The anchor is the lowest by compare among those
        // visited.
        while (!frontier.isEmpty() && cluster.size() < MAX_CLUSTER) {
            BlockPos pos = frontier.poll();
            // A position can be queued twice before it is visited, because queuing only checks the
            // visited set. The repeat is skipped here.
            if (!cluster.add(pos)) {
                continue;
            }
            if (compare(pos, best) < 0) {
                best = pos;
            }
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.relative(dir);
                if (!cluster.contains(next) && level.getBlockState(next).is(doorway)) {
                    frontier.add(next.immutable());
                }
            }
        }
        return best;
    }

    /** Lowest y, then lowest x, then lowest z. Gives every drawing a stable anchor. */
    private static int compare(BlockPos a, BlockPos b) {
        if (a.getY() != b.getY()) {
            return Integer.compare(a.getY(), b.getY());
        }
        if (a.getX() != b.getX()) {
            return Integer.compare(a.getX(), b.getX());
        }
        return Integer.compare(a.getZ(), b.getZ());
    }

    /**
     * Does the canvas at {@code hit} complete a doorway?
     *
     * <p>When the panel is part of a cluster of {@link #MIN_CLUSTER}..{@link #MAX_CLUSTER}
     * connected blank canvas, the whole cluster becomes one doorway.</p>
     *
     * @return {@code true} if the canvas became a doorway.
     */
    public static boolean tryOpenDoorway(Level level, BlockPos hit) {
        Block canvas = ModBlocks.BLANK_CANVAS.get();
        if (!level.getBlockState(hit).is(canvas)) {
            return false;
        }

        Set<BlockPos> sheet = new HashSet<>();
        ArrayDeque<BlockPos> frontier = new ArrayDeque<>();
        frontier.add(hit.immutable());

        // This lets the sheet reach MAX_CLUSTER + 1, so the size check below can tell an oversized
        // region from one of exactly 36 panels. A larger region stops at 37 and is rejected whole.
        while (!frontier.isEmpty() && sheet.size() <= MAX_CLUSTER) {
            BlockPos pos = frontier.poll();
            if (!sheet.add(pos)) {
                continue;
            }
            for (Direction dir : Direction.values()) {
                BlockPos next = pos.relative(dir);
                if (!sheet.contains(next) && level.getBlockState(next).is(canvas)) {
                    frontier.add(next.immutable());
                }
            }
        }

        if (sheet.size() < MIN_CLUSTER || sheet.size() > MAX_CLUSTER) {
            return false;
        }

        BlockState doorway = ModBlocks.SKETCHED_DOORWAY.get().defaultBlockState();
        for (BlockPos pos : sheet) {
            level.setBlockAndUpdate(pos, doorway);
        }
        return true;
    }
}
