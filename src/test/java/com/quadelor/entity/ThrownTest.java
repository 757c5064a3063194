/*
 * Throws ink bombs, ink globs and paper wads and drinks the ink flask as a player on a stone
 * floor, then checks what each did. Every test builds a thrower holding a counted stack at a
 * chosen pitch and calls use. It finds the thrown entity by comparing the level's entity list
 * before and after the call, then ticks the level until that entity is removed. Results are read
 * from mob health and effects, the held stack's count, and ink splat blocks counted in a box
 * around the origin.
 */
package com.quadelor.entity;

import static com.quadelor.TestHost.fill;
import static com.quadelor.TestHost.player;
import static com.quadelor.TestHost.spawn;
import static com.quadelor.registry.ModEffects.*;
import static com.quadelor.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelor.TestHost;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Ink bombs, ink globs and paper wads thrown by a player; the ink flask drunk. */
class ThrownTest {

    /**
     * JUnit makes a new instance for each test method by default, so this field and the
     * constructor's floor are set up again before every test.
     */
    private final ServerLevel level = TestHost.level();

    ThrownTest() {
        fill(level, new BlockPos(-8, 64, -8), new BlockPos(8, 64, 8), Blocks.STONE);
    }

    /**
     * Pitch 90 looks straight down, so the throw lands at the thrower's feet, and pitch 0 throws
     * level. The count lets a test check how many items a use takes.
     */
    private ServerPlayer thrower(ItemLike item, int count, float pitch) {
        ServerPlayer player = player(level, new BlockPos(0, 65, 0), item);
        player.getMainHandItem().setCount(count);
        player.setXRot(pitch);
        return player;
    }

    /** Uses the held item as the host does; the entity it added, if any. */
    private Entity use(ServerPlayer player) {
        // The result is the first entity in the later list that was absent before, or null when
        // use adds none, as when the flask is drunk.
        List<Entity> before = level.getAllEntities();
        player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
        List<Entity> added = level.getAllEntities();
        added.removeAll(before);
        return added.isEmpty() ? null : added.get(0);
    }

    private void land(Entity thrown) {
        // Stops early once the entity is gone; if it still exists after 40 ticks, the assert fails
        // the test.
        for (int i = 0; i < 40 && !thrown.isRemoved(); i++) {
            level.tick();
        }
        assertTrue(thrown.isRemoved());
    }

    private int splats() {
        // Searches x and z from -5 to 5 and y from 63 to 67, which covers the floor and the layers
        // just above it.
        return TestHost.count(level, ModBlocks.INK_SPLAT.get(), new BlockPos(-5, 63, -5), new BlockPos(5, 67, 5));
    }

    @Test
    void inkBombBurstsWithHarmFallingOffAndSplatsOnlyWithGriefing() {
        Mob near = spawn(level, ModEntities.DOODLE.get(), 2.0, 65, 0.5);
        Mob far = spawn(level, ModEntities.DOODLE.get(), 3.5, 65, 3.5);
        ServerPlayer player = thrower(INK_BOMB.get(), 16, 90);
        Entity bomb = use(player);
        assertInstanceOf(InkBombEntity.class, bomb);
        assertEquals(15, player.getMainHandItem().getCount());
        land(bomb);
        // Harm falls off linearly to zero at 3.5 blocks from the burst. For example, at 1.75
        // blocks proximity is 0.5, so the near doodle expects 10 - 1 = 9 health, 40 ticks of
        // blindness and 80 of smudging.
        double proximity = 1 - Math.sqrt(bomb.distanceToSqr(near)) / 3.5;
        assertEquals(10 - 2 * proximity, near.getHealth(), 1e-4);
        assertEquals((int) (80 * proximity), near.getEffect(MobEffects.BLINDNESS).getDuration());
        assertEquals((int) (160 * proximity), near.getEffect(SMUDGED).getDuration());
        // Inside the searched box but outside the sphere; the thrower is spared.
        assertEquals(10, far.getHealth());
        assertTrue(far.getActiveEffects().isEmpty());
        assertEquals(20, player.getHealth());
        assertTrue(player.getActiveEffects().isEmpty());

        // Not every burst leaves a splat, so up to six more bombs are thrown until one does.
        for (int i = 0; i < 6 && splats() == 0; i++) {
            land(use(player));
        }
        assertTrue(splats() > 0);
        // Clearing only the y 65 layer brings the count back to zero, so the earlier splats lie on
        // top of the floor.
        fill(level, new BlockPos(-5, 65, -5), new BlockPos(5, 65, 5), Blocks.AIR);
        level.setMobGriefing(false);
        for (int i = 0; i < 6; i++) {
            land(use(player));
        }
        assertEquals(0, splats());
    }

    @Test
    void inkGlobHitsWithDamageBlindnessAndSmudging() {
        // Yaw 0 faces positive z, so a level throw from the origin flies straight at this target
        // two blocks away.
        Mob target = spawn(level, ModEntities.MARGINALIA.get(), 0.5, 65, 2.5);
        ServerPlayer player = thrower(INK_GLOB.get(), 2, 0);
        Entity glob = use(player);
        assertInstanceOf(InkGlobEntity.class, glob);
        land(glob);
        assertEquals(16, target.getHealth(), 1e-6);
        assertEquals(60, target.getEffect(MobEffects.BLINDNESS).getDuration());
        assertEquals(100, target.getEffect(SMUDGED).getDuration());
        // A player's glob striking the ground leaves no splat: only the Blot's do.
        player.setXRot(90);
        land(use(player));
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(0, splats());
    }

    @Test
    void paperWadFliesAsASnowball() {
        ServerPlayer player = thrower(PAPER_WAD.get(), 2, 0);
        Entity wad = use(player);
        assertTrue(((Snowball) wad).getItem().is(PAPER_WAD.get()));
        assertEquals(1, player.getMainHandItem().getCount());
        // A single tick must carry the wad more than a block along positive z, which shows it was
        // thrown forward at speed.
        double z = wad.getZ();
        level.tick();
        assertTrue(wad.getZ() > z + 1);
    }

    @Test
    void inkFlaskGrantsInkSwornOnceDrunk() {
        ServerPlayer player = thrower(INK_FLASK.get(), 2, 0);
        use(player);
        // Drinking takes 32 ticks: after 31 the effect is still absent, and the next tick grants
        // 2400 ticks of it and uses one flask.
        TestHost.tick(level, 31);
        assertFalse(player.hasEffect(INK_SWORN));
        level.tick();
        assertEquals(2400, player.getEffect(INK_SWORN).getDuration());
        assertEquals(1, player.getMainHandItem().getCount());
        // With instabuild on, drinking again finishes within 32 ticks and leaves the last flask in
        // the hand.
        player.getAbilities().instabuild = true;
        use(player);
        TestHost.tick(level, 32);
        assertFalse(player.isUsingItem());
        assertEquals(1, player.getMainHandItem().getCount());
    }
}
