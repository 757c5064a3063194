/*
 * Tests travel through a Sketched Doorway between the overworld and the unfinished level, and the
 * links kept for both ends. drawDoorway builds and opens a doorway, walkInto steps a player into
 * one panel and ticks that player's level, and besideDoorway checks where the player lands. Each
 * test then reads PortalLinks in both levels to check the link pair, a save and load, the
 * cooldown, the way back and relinking. The tests build at x and z of 2000, 3000 and 4000, so
 * their structures stay apart in the two levels they share.
 */
package com.quadelor.world;

import static com.quadelor.TestHost.fill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelor.TestHost;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModDimensions;
import com.quadelor.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Walking through a Sketched Doorway, the links of both ends, the way back and relinking. */
class PortalTest {

    private final ServerLevel overworld = TestHost.server().getLevel(Level.OVERWORLD);
    private final ServerLevel unfinished = TestHost.server().getLevel(ModDimensions.UNFINISHED_LEVEL);

    /** Draws a 2x2 canvas on a floor, opens it with the quill and returns its lowest-x bottom panel. */
    private BlockPos drawDoorway(BlockPos at) {
        // A 7x7 floor, from -3 to +3 on x and z, one block below the canvas, so the 2x2 canvas
        // from at to at+(1,1,0) stands on draftstone.
        fill(overworld, at.offset(-3, -1, -3), at.offset(3, -1, 3), ModBlocks.DRAFTSTONE.get());
        fill(overworld, at, at.offset(1, 1, 0), ModBlocks.BLANK_CANVAS.get());
        // The drawer stands two blocks south and clicks the south face of the bottom panel. It is
        // discarded afterwards, so only each test's own player is left in the level.
        ServerPlayer drawer = TestHost.player(overworld, at.south(2), ModItems.ARCHITECTS_QUILL.get());
        TestHost.click(drawer, at, Direction.SOUTH);
        drawer.discard();
        return at;
    }

    /**
     * True when a doorway block lies within ±3 on x and z and from one below to one above the
     * feet, and the feet block is not a doorway itself. This means the player landed next to a
     * doorway, not inside one. It returns at the first panel it finds, and false if it finds none.
     */
    private static boolean besideDoorway(ServerLevel level, BlockPos feet) {
        for (BlockPos pos : BlockPos.betweenClosed(feet.offset(-3, -1, -3), feet.offset(3, 1, 3))) {
            if (level.getBlockState(pos).is(ModBlocks.SKETCHED_DOORWAY.get())) {
                return !level.getBlockState(feet).is(ModBlocks.SKETCHED_DOORWAY.get());
            }
        }
        return false;
    }

    private void walkInto(ServerPlayer player, BlockPos doorway) {
        // Centres the player on x and z and puts the feet on the panel's bottom, with yaw and
        // pitch of 0.
        player.moveTo(doorway.getX() + 0.5, doorway.getY(), doorway.getZ() + 0.5, 0, 0);
        // Ticks the level the player is in at the time of the call, and travel happens during that
        // tick.
        player.level().tick();
    }

    @Test
    void walkingThroughLinksBothEndsAndLeadsBack() {
        BlockPos anchor = drawDoorway(new BlockPos(2000, 80, 2000));
        assertTrue(overworld.getBlockState(anchor.offset(1, 1, 0)).is(ModBlocks.SKETCHED_DOORWAY.get()));
        ServerPlayer player = TestHost.player(overworld, anchor.south(2), ModItems.GRAPHITE.get());
        // Steps into the upper-left panel, not the anchor, so the link is found from a panel other
        // than the lowest one.
        walkInto(player, anchor.above());

        assertSame(unfinished, player.level());
        assertTrue(unfinished.getAllEntities().contains(player) && !overworld.getAllEntities().contains(player));
        assertTrue(besideDoorway(unfinished, player.blockPosition()), player.blockPosition().toString());
        BlockPos destination = PortalLinks.get(overworld).find(anchor);
        assertNotNull(destination);
        assertTrue(unfinished.getBlockState(destination).is(ModBlocks.SKETCHED_DOORWAY.get()));
        assertEquals(anchor, PortalLinks.get(unfinished).find(destination));

        // The links survive a save and load.
        PortalLinks reloaded = PortalLinks.load(PortalLinks.get(overworld).save(new CompoundTag(), null), null);
        assertEquals(destination, reloaded.find(anchor));
        // Only the overworld's links were saved, so the reverse entry held by the unfinished level
        // is absent here.
        assertNull(reloaded.find(destination));

        // Standing in the far doorway does nothing until the cooldown has run out, then leads back.
        walkInto(player, destination);
        assertSame(unfinished, player.level());
        // Holds the player two blocks south of the far doorway while the level ticks, until the
        // cooldown ends. The 300-tick cap keeps a cooldown that never ends from hanging the test.
        for (int i = 0; i < 300 && player.isOnPortalCooldown(); i++) {
            player.moveTo(destination.getX() + 0.5, destination.getY(), destination.getZ() + 2.5, 0, 0);
            unfinished.tick();
        }
        walkInto(player, destination);
        assertSame(overworld, player.level());
        // Squared block distance: an offset of (3, 0, 3) gives 9 + 9 = 18 and passes, while (3, 1,
        // 3) gives 19 and fails.
        assertTrue(player.blockPosition().distSqr(anchor) <= 18, player.blockPosition().toString());
        assertTrue(besideDoorway(overworld, player.blockPosition()));
    }

    @Test
    void erasedFarDoorwaysAreRelinked() {
        BlockPos anchor = drawDoorway(new BlockPos(3000, 80, 3000));
        ServerPlayer player = TestHost.player(overworld, anchor.south(2), ModItems.GRAPHITE.get());
        walkInto(player, anchor);
        BlockPos first = PortalLinks.get(overworld).find(anchor);
        // Clears every doorway block in the 17x17x17 cube around the first far end, which leaves
        // the stored link pointing at nothing.
        for (BlockPos pos : BlockPos.betweenClosed(first.offset(-8, -8, -8), first.offset(8, 8, 8))) {
            if (unfinished.getBlockState(pos).is(ModBlocks.SKETCHED_DOORWAY.get())) {
                unfinished.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
            }
        }
        // A doorway drawn near the same coordinates takes the dead link's place.
        BlockPos drawn = anchor.offset(2, 0, 0);
        // A doorway one block thick on x, two tall and two deep on z, starting at anchor+(2, 0, 0)
        // in the unfinished level.
        fill(unfinished, drawn, drawn.offset(0, 1, 1), ModBlocks.SKETCHED_DOORWAY.get());
        player.discard();
        // A new player from the overworld, since the first one was discarded in the unfinished
        // level.
        ServerPlayer next = TestHost.player(overworld, anchor.south(2), ModItems.GRAPHITE.get());
        walkInto(next, anchor);
        assertSame(unfinished, next.level());
        assertEquals(drawn, PortalLinks.get(overworld).find(anchor));
        assertEquals(anchor, PortalLinks.get(unfinished).find(drawn));
        // The old far end loses its reverse link, so a link is not left behind on only one side.
        assertNull(PortalLinks.get(unfinished).find(first));
    }

    @Test
    void clusterAnchorIsTheLowestPanelAndNeedsADoorwayAtHand() {
        BlockPos at = new BlockPos(4000, 80, 4000);
        // A 3x3 wall in the z = 4000 plane. Removing its corner at `at` leaves both (1,0,0) and
        // (0,1,0) as the lowest candidates.
        fill(overworld, at, at.offset(2, 2, 0), ModBlocks.SKETCHED_DOORWAY.get());
        overworld.setBlockAndUpdate(at, Blocks.AIR.defaultBlockState());
        // Lowest y first, then lowest x: (1, 0, 0) beats (0, 1, 0).
        assertEquals(at.offset(1, 0, 0), UnfinishedPortal.clusterAnchor(overworld, at.offset(2, 2, 0)));
        // (2,2,1) is just off the wall and holds no doorway, yet it still finds the anchor of the
        // cluster next to it.
        assertEquals(at.offset(1, 0, 0), UnfinishedPortal.clusterAnchor(overworld, at.offset(2, 2, 1)));
        // Two blocks from the wall, no doorway is near, so there is no anchor.
        assertNull(UnfinishedPortal.clusterAnchor(overworld, at.offset(2, 2, 2)));
        assertNotEquals(at, UnfinishedPortal.clusterAnchor(overworld, at));
    }
}
