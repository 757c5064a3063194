/*
 * Drives the mod's mobs by ticking a fresh level and checks the blocks, entities, effects and
 * sounds that result. Helpers lay a floor at y 64 or a closed stone room, make players with an
 * empty hand or huge health, and count blocks, entities and the sound strings the level records in
 * level.events. until ticks until a condition holds or a limit runs out and returns the final
 * check, so tests use it for "happens eventually". Tests that loop over several runs replace the
 * level field, and every helper reads that field, so each run starts empty.
 */
package com.quadelor.entity;

import static com.quadelor.TestHost.fill;
import static com.quadelor.TestHost.player;
import static com.quadelor.TestHost.spawn;
import static com.quadelor.registry.ModBlocks.*;
import static com.quadelor.registry.ModEffects.*;
import static com.quadelor.registry.ModEntities.*;
import static com.quadelor.registry.ModSounds.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelor.TestHost;
import com.quadelor.registry.ModItems;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import org.junit.jupiter.api.Test;

/** The mobs as the level ticks them. */
class MobsTest {

    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * Not final because the looping tests assign a new level for each run.
     */
    private ServerLevel level = TestHost.level();

    private void floor(Block block) {
        // A 33 by 33 floor at y 64, so mobs stand at y 65.
        fill(level, new BlockPos(-16, 64, -16), new BlockPos(16, 64, 16), block);
    }

    /** Closed, so fliers stay within reach. */
    private void room() {
        // A 23 by 23 by 7 stone block, then a 21 by 21 by 5 air hollow from y 65 to 69, leaving
        // floor, walls and ceiling.
        fill(level, new BlockPos(-11, 64, -11), new BlockPos(11, 70, 11), Blocks.STONE);
        fill(level, new BlockPos(-10, 65, -10), new BlockPos(10, 69, 10), Blocks.AIR);
    }

    private ServerPlayer player(int x) {
        // Stands on the floor at y 65; Items.AIR leaves the hand empty.
        return TestHost.player(level, new BlockPos(x, 65, 0), Items.AIR);
    }

    /** A player who outlasts any fight here. */
    private ServerPlayer tough(int x) {
        ServerPlayer player = player(x);
        // The max health is raised first because setHealth clamps to the current maximum.
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1e6);
        player.setHealth(1e6F);
        return player;
    }

    private boolean until(int ticks, BooleanSupplier done) {
        // The condition is checked before every tick, so nothing ticks if it already holds, and
        // the final call counts a success on the last tick.
        for (int i = 0; i < ticks && !done.getAsBoolean(); i++) {
            level.tick();
        }
        return done.getAsBoolean();
    }

    private int count(Block block, int r) {
        // Counts in a box from y 60 to 70 and r blocks out on x and z.
        return TestHost.count(level, block, new BlockPos(-r, 60, -r), new BlockPos(r, 70, r));
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // A box wide and tall enough to cover everything these tests spawn.
        return level.getEntitiesOfClass(type, new AABB(-64, -128, -64, 64, 320, 64));
    }

    private long heard(SoundEvent sound) {
        // Counts exact matches of "sound " plus the sound's id among the recorded events.
        return level.events.stream().filter(("sound " + sound.getLocation())::equals).count();
    }

    private static double speed(Mob mob) {
        return mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    @Test
    void smudgeErasesDraftBlocksNearItAndSplatsWhereItDiesOnlyWithGriefing() {
        // A solid draftstone cube with a 3 by 2 by 3 air pocket in the middle, holding the smudge.
        fill(level, new BlockPos(-6, 60, -6), new BlockPos(6, 70, 6), DRAFTSTONE.get());
        fill(level, new BlockPos(-1, 65, -1), new BlockPos(1, 66, 1), Blocks.AIR);
        SmudgeEntity smudge = spawn(level, SMUDGE.get(), 0.5, 65, 0.5);
        // With griefing off, 1500 ticks must turn no draftstone into sketch blocks.
        level.setMobGriefing(false);
        TestHost.tick(level, 1500);
        assertEquals(0, count(SKETCH_BLOCK.get(), 6));
        // A smudge killed there with griefing off leaves the block it was in as air.
        spawn(level, SMUDGE.get(), 0.5, 65.2, 0.5).kill();
        assertTrue(level.getBlockState(new BlockPos(0, 65, 0)).isAir());
        level.setMobGriefing(true);
        // With griefing on, the first smudge eventually makes sketch blocks, and when killed it
        // leaves an ink splat in its block.
        assertTrue(until(3000, () -> count(SKETCH_BLOCK.get(), 6) > 0));
        smudge.moveTo(0.5, 65.2, 0.5);
        smudge.kill();
        assertTrue(level.getBlockState(new BlockPos(0, 65, 0)).is(INK_SPLAT.get()));
    }

    @Test
    void smudgeSmudgesWhatItHitsButNeverPicksTheInkSworn() {
        room();
        // The sworn player stands nearest the smudge, the plain one farther off at x -4.
        ServerPlayer sworn = player(2);
        sworn.addEffect(new MobEffectInstance(INK_SWORN, 2400, 0));
        ServerPlayer plain = player(-4);
        SmudgeEntity smudge = spawn(level, SMUDGE.get(), 3.5, 65.5, 0.5);
        // The assertion inside runs on every tick, so the smudge may never target the sworn
        // player, even briefly, before it hits the plain one.
        assertTrue(until(400, () -> {
            assertNotEquals(sworn, smudge.getTarget());
            return plain.getHealth() < 20;
        }));
        assertTrue(plain.hasEffect(SMUDGED));
        // Struck first, it fights back: the sworn player takes the blow but no smudging.
        sworn.attack(smudge);
        assertTrue(until(400, () -> sworn.getHealth() < 20));
        assertEquals(17, sworn.getHealth());
        assertFalse(sworn.hasEffect(SMUDGED));
    }

    @Test
    void illustratorSummonsScribblesAtItsTargetUpToFive() {
        floor(Blocks.STONE);
        ServerPlayer player = tough(4);
        // The boss is given a target at once; no scribbles appear in the first 99 ticks and 2 or 3
        // appear on the 100th.
        IllustratorEntity boss = spawn(level, THE_ILLUSTRATOR.get(), 0.5, 65, 0.5);
        boss.setTarget(player);
        TestHost.tick(level, 99);
        assertTrue(all(ScribbleEntity.class).isEmpty());
        level.tick();
        List<ScribbleEntity> called = all(ScribbleEntity.class);
        assertTrue(called.size() == 2 || called.size() == 3, called.toString());
        for (ScribbleEntity scribble : called) {
            // Summoned scribbles stand on the floor at y 65, target the boss's target and are
            // marked persistent.
            assertEquals(65, scribble.getY(), 1e-9);
            assertEquals(player, scribble.getTarget());
            assertTrue(scribble.isPersistenceRequired());
        }
        // Topped up to five by hand; 250 more ticks must add none, and the summon sound stays at
        // the single first summon.
        while (all(ScribbleEntity.class).size() < 5) {
            spawn(level, SCRIBBLE.get(), boss.getX(), 65, boss.getZ());
        }
        TestHost.tick(level, 250);
        assertEquals(5, all(ScribbleEntity.class).size());
        assertEquals(1, heard(ILLUSTRATOR_SUMMON.get()));
    }

    @Test
    void illustratorFrenzyBelowHalfHealthSendsWavesAndIsSaved() {
        floor(DRAFTSTONE.get());
        ServerPlayer player = tough(6);
        // Stone under the player's own column, inside the draftstone floor.
        level.setBlockAndUpdate(new BlockPos(6, 64, 0), Blocks.STONE.defaultBlockState());
        IllustratorEntity boss = spawn(level, THE_ILLUSTRATOR.get(), 0.5, 65, 0.5);
        // At exactly 140 health the boss is not frenzied: base speed 0.26 after a tick.
        boss.setHealth(140);
        level.tick();
        assertEquals(0.26, speed(boss), 1e-9);
        // Just below 140 the frenzy multiplies both speeds by 1.35, e.g. 0.26 * 1.35 = 0.351; the
        // first wave lands on the 200th tick and turns floor into sketch blocks.
        boss.setHealth(139.9F);
        boss.setTarget(player);
        TestHost.tick(level, 199);
        assertEquals(0.26 * 1.35, speed(boss), 1e-9);
        assertEquals(0.45 * 1.35, boss.getAttributeValue(Attributes.FLYING_SPEED), 1e-9);
        assertEquals(0, count(SKETCH_BLOCK.get(), 16));
        level.tick();
        int erased = count(SKETCH_BLOCK.get(), 16);
        assertTrue(erased > 0);
        // Healed, it stays frenzied; with griefing off the next wave erases nothing.
        boss.setHealth(280);
        level.setMobGriefing(false);
        TestHost.tick(level, 305);
        assertEquals(2, heard(SoundEvents.WARDEN_SONIC_BOOM));
        assertEquals(erased, count(SKETCH_BLOCK.get(), 16));
        // Loaded, negative cooldowns clamp to 0 and fire at once; the frenzy comes back with its speed.
        CompoundTag tag = boss.saveWithoutId(new CompoundTag());
        boss.discard();
        tag.putInt("SummonCooldown", -5);
        tag.putInt("WaveCooldown", -5);
        IllustratorEntity loaded = THE_ILLUSTRATOR.get().create(level);
        loaded.load(tag);
        assertEquals(0.26 * 1.35, speed(loaded), 1e-9);
        assertEquals(0.45 * 1.35, loaded.getAttributeValue(Attributes.FLYING_SPEED), 1e-9);
        assertEquals(0, loaded.saveWithoutId(new CompoundTag()).getInt("SummonCooldown"));
        assertEquals(0, loaded.saveWithoutId(new CompoundTag()).getInt("WaveCooldown"));
        // With both cooldowns at 0, one tick with a target is enough for the third boom.
        level.addFreshEntity(loaded);
        loaded.setTarget(player);
        level.tick();
        assertEquals(3, heard(SoundEvents.WARDEN_SONIC_BOOM));
    }

    @Test
    void bossBarsShowToPlayersInTheLevel() throws ReflectiveOperationException {
        for (EntityType<? extends Mob> type : List.of(THE_ILLUSTRATOR.get(), THE_BLOT.get())) {
            Mob boss = spawn(level, type, 0.5, 65, 0.5);
            ServerPlayer player = player(3);
            // getDeclaredField only finds fields declared on the mob's own class, so each boss
            // class must declare bossEvent itself.
            Field field = boss.getClass().getDeclaredField("bossEvent");
            field.setAccessible(true);
            ServerBossEvent bar = (ServerBossEvent) field.get(boss);
            // The player joins the bar on being added to the level, without a tick.
            assertTrue(bar.getPlayers().contains(player));
            assertEquals(type.getDescription().getString(), bar.getName().getString());
            boss.setCustomName(Component.literal("Inky"));
            assertEquals("Inky", bar.getName().getString());
            // A quarter of max health shows as progress 0.25 after one tick; the discarded player
            // then leaves the bar.
            boss.setHealth(boss.getMaxHealth() / 4);
            level.tick();
            assertEquals(0.25F, bar.getProgress(), 1e-6);
            player.discard();
            assertFalse(bar.getPlayers().contains(player));
        }
    }

    @Test
    void criticThrowsGlobsFadesItsTargetAndTurnsHarshAtHalfHealth() {
        floor(Blocks.STONE);
        ServerPlayer player = player(6);
        // The critic starts two blocks above the floor and must fade the player within 300 ticks.
        TheCriticEntity critic = spawn(level, THE_CRITIC.get(), 0.5, 67, 0.5);
        assertTrue(until(300, () -> player.hasEffect(FADED)));
        assertEquals(120, player.getEffect(FADED).getDuration());
        assertEquals(critic, all(InkGlobEntity.class).get(0).getOwner());
        // The harsh review starts at 40 health, not at 40.1, and brings speed with amplifier 1.
        critic.setHealth(40.1F);
        level.tick();
        assertFalse(critic.isHarshReview());
        critic.setHealth(40);
        level.tick();
        assertTrue(critic.isHarshReview());
        assertEquals(1, critic.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        // Each pair is a saved cooldown and the value it reloads as in harsh mode: 0 becomes 1 and
        // 500 becomes 120.
        for (int[] cooldown : new int[][]{{0, 1}, {500, 120}}) {
            CompoundTag tag = critic.saveWithoutId(new CompoundTag());
            tag.putInt("CritiqueCooldown", cooldown[0]);
            TheCriticEntity loaded = THE_CRITIC.get().create(level);
            loaded.load(tag);
            assertTrue(loaded.isHarshReview());
            assertEquals(cooldown[1], loaded.saveWithoutId(new CompoundTag()).getInt("CritiqueCooldown"));
        }
    }

    @Test
    void blotPhaseFollowsHealthThirds() {
        BlotEntity blot = spawn(level, THE_BLOT.get(), 0.5, 65, 0.5);
        // With max 300, the phase is 1 above 200, 2 from 200 down to above 100, and 3 at 100 or
        // below.
        blot.getAttribute(Attributes.MAX_HEALTH).setBaseValue(300);
        for (float[] phase : new float[][]{{300, 1}, {200.01F, 1}, {200, 2}, {100.01F, 2}, {100, 3}}) {
            blot.setHealth(phase[0]);
            assertEquals((int) phase[1], blot.getPhase());
        }
        // The phase changed twice with no tick between, yet one tick plays the phase sound only
        // once.
        level.tick();
        assertEquals(1, heard(BLOT_PHASE.get()));
    }

    @Test
    void blotThrowsGlobsAtItsTargetAndLaterPhasesSplat() {
        // Each run is health, griefing, and expected ink splats: only 100 health with griefing on
        // splats, once.
        for (Object[] run : new Object[][]{{200F, true, 0}, {100F, true, 1}, {100F, false, 0}}) {
            level = TestHost.level();
            level.setMobGriefing((boolean) run[1]);
            floor(Blocks.STONE);
            ServerPlayer player = player(8);
            BlotEntity blot = spawn(level, THE_BLOT.get(), 0.5, 65, 0.5);
            blot.setHealth((float) run[0]);
            assertTrue(until(200, () -> !all(InkGlobEntity.class).isEmpty()));
            InkGlobEntity glob = all(InkGlobEntity.class).get(0);
            assertEquals(blot, glob.getOwner());
            Vec3 aim = glob.getDeltaMovement();
            Vec3 to = player.getEyePosition().subtract(glob.position());
            // A positive dot product means the glob's velocity points toward the player's eyes.
            assertTrue(aim.x * to.x + aim.y * to.y + aim.z * to.z > 0);
            // The target steps aside and the glob is brought down on the ground below it.
            player.discard();
            // With its target gone, the glob is sent straight down and must vanish within 10 ticks
            // on the stone floor.
            glob.setDeltaMovement(0, -1, 0);
            assertTrue(until(10, glob::isRemoved));
            assertEquals(run[2], count(INK_SPLAT.get(), 16));
        }
    }

    @Test
    void doodlesRollThreeLooksAndBreedOneBabyOnInkberries() {
        floor(Blocks.STONE);
        Set<Integer> looks = new HashSet<>();
        // Sixty spawn-egg spawns must show all three looks 0, 1 and 2.
        for (int i = 0; i < 60; i++) {
            DoodleEntity doodle = DOODLE.get().spawn(level, new BlockPos(0, 65, 8), MobSpawnType.SPAWN_EGG);
            looks.add(doodle.getVariant());
            doodle.discard();
        }
        assertEquals(Set.of(0, 1, 2), looks);
        DoodleEntity a = spawn(level, DOODLE.get(), 0.5, 65, 0.5);
        DoodleEntity b = spawn(level, DOODLE.get(), 2.5, 65, 0.5);
        CompoundTag variant = new CompoundTag();
        // A saved variant of -1 must load as 2.
        variant.putInt("Variant", -1);
        a.readAdditionalSaveData(variant);
        assertEquals(2, a.getVariant());
        ServerPlayer player = TestHost.player(level, new BlockPos(1, 65, 2), ModItems.INKBERRIES.get());
        // Two berries, one for each doodle, leave the hand empty.
        player.getMainHandItem().setCount(2);
        a.interact(player, HAND);
        b.interact(player, HAND);
        assertTrue(player.getMainHandItem().isEmpty());
        // A third doodle must appear, and after 100 more ticks there is exactly one baby, whose
        // look is 0 or 2.
        assertTrue(until(400, () -> all(DoodleEntity.class).size() > 2));
        TestHost.tick(level, 100);
        List<DoodleEntity> babies = all(DoodleEntity.class).stream().filter(DoodleEntity::isBaby).toList();
        assertEquals(1, babies.size());
        assertTrue(Set.of(0, 2).contains(babies.get(0).getVariant()));
    }

    @Test
    void inklingIsTamedWithInkGlobs() {
        floor(Blocks.STONE);
        ServerPlayer player = TestHost.player(level, new BlockPos(0, 65, 0), ModItems.INK_GLOB.get());
        player.getMainHandItem().setCount(64);
        InklingEntity inkling = spawn(level, INKLING.get(), 1.5, 65, 0.5);
        int fed = 0;
        // fed counts every feeding attempt until the inkling is tame, capped at the 64 globs held.
        for (; !inkling.isTame() && fed < 64; fed++) {
            inkling.interact(player, HAND);
        }
        assertTrue(inkling.isOwnedBy(player));
        // Once tame, another click returns PASS, and the remaining count proves each attempt used
        // one glob and the last click none.
        assertEquals(InteractionResult.PASS, inkling.interact(player, HAND));
        assertEquals(64 - fed, player.getMainHandItem().getCount());
    }

    @Test
    void inkwingFlapsWhileAirborneAndFoldsOnTheGround() {
        room();
        InkwingEntity inkwing = spawn(level, INKWING.get(), 0.5, 68, 0.5);
        boolean[] seen = new boolean[2];
        // seen[0] marks an airborne tick and seen[1] a grounded one; every tick the fly animation
        // must run exactly while airborne.
        for (int i = 0; i < 2000 && !(seen[0] && seen[1]); i++) {
            level.tick();
            assertEquals(!inkwing.onGround(), inkwing.flyAnimationState.isStarted());
            seen[inkwing.onGround() ? 1 : 0] = true;
        }
        assertTrue(seen[0] && seen[1]);
    }

    @Test
    void hostileMobsHurtANearbyPlayer() {
        List<Supplier<? extends EntityType<? extends Mob>>> types =
            List.of(SCRIBBLE, CHARCOAL_BRUTE, ERASER_WISP, REDACTOR, PAPERCUT);
        // Each mob's hit sound, matched by index; null means none is checked for the scribble.
        List<Supplier<SoundEvent>> blows = Arrays.asList(null, CHARCOAL_BRUTE_SLAM,
            ERASER_WISP_ERASE, REDACTOR_REDACT, PAPERCUT_SLICE);
        for (int i = 0; i < types.size(); i++) {
            level = TestHost.level();
            room();
            ServerPlayer player = player(0);
            Mob mob = spawn(level, types.get(i).get(), 3.5, 65, 0.5);
            // until stops at the first tick the player is hurt, so health shows exactly one blow
            // of the mob's attack damage.
            assertTrue(until(400, () -> player.getHealth() < 20), mob.toString());
            assertEquals(20 - mob.getAttributeValue(Attributes.ATTACK_DAMAGE), player.getHealth(), 1e-6);
            assertTrue(blows.get(i) == null || heard(blows.get(i).get()) == 1);
        }
    }

    @Test
    void golemFightsMonstersWhilePeacefulMobsWander() {
        room();
        // The golem must kill the scribble and play its attack sound within 400 ticks.
        spawn(level, INK_GOLEM.get(), 0.5, 65, 0.5);
        ScribbleEntity foe = spawn(level, SCRIBBLE.get(), 5.5, 65, 0.5);
        List<Mob> calm = List.of(spawn(level, MARGINALIA.get(), -8.5, 65, 8.5), spawn(level, BOOKWYRM.get(), -8.5, 65, -8.5),
            spawn(level, MUSE.get(), 8.5, 66, 8.5));
        List<Vec3> start = calm.stream().map(Entity::position).toList();
        assertTrue(until(400, () -> !foe.isAlive()));
        assertTrue(heard(INK_GOLEM_ATTACK.get()) > 0);
        // Each peaceful mob must drift more than one block from where it started.
        assertTrue(until(2000, () -> IntStream.range(0, 3).allMatch(i -> calm.get(i).position().distanceTo(start.get(i)) > 1)));
    }

    @Test
    void everySpawnEggSpawnsItsMob() {
        floor(Blocks.STONE);
        int eggs = 0;
        for (Object item : BuiltInRegistries.ITEM) {
            if (item instanceof DeferredSpawnEggItem egg) {
                // eggs++ spaces eggs two blocks apart from x -15, so the 16th lands at x 15, still
                // on the floor.
                BlockPos at = new BlockPos(-15 + eggs++ * 2, 64, 5);
                ServerPlayer player = TestHost.player(level, at.above(), egg);
                TestHost.click(player, at);
                // Exactly one mob must stand in the block above the clicked floor, and the egg's
                // id must be the mob's id plus "_spawn_egg".
                List<Mob> made = level.getEntitiesOfClass(Mob.class, new AABB(at.above()));
                String name = BuiltInRegistries.ITEM.getKey(egg).getPath();
                assertEquals(1, made.size(), name);
                assertEquals(name, BuiltInRegistries.ENTITY_TYPE.getKey(made.get(0).getType()).getPath() + "_spawn_egg");
                assertTrue(player.getMainHandItem().isEmpty());
            }
        }
        // Sixteen spawn eggs must be registered.
        assertEquals(16, eggs);
    }
}
