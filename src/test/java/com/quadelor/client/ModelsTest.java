/*
 * Checks the client models by taking each mob renderer from Main.renderers(); pose runs setupAnim
 * once and turns every part's three rotations and y offset into strings, so two poses can be
 * compared as plain lists. The tests check that head yaw moves some part of every mob model, that
 * the inkwing's pose changes with age only while airborne, and that the smudge's pose changes once
 * its attack event starts an animation.
 */
package com.quadelor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelor.TestHost;
import com.quadelor.entity.InkwingEntity;
import com.quadelor.entity.SmudgeEntity;
import com.quadelor.registry.ModEntities;

import java.util.List;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Every model poses its mob, and the animated ones play their states. */
class ModelsTest {

    private final ServerLevel level = TestHost.level();

    /**
     * The casts assume the renderer is a MobRenderer holding a HierarchicalModel; any other
     * renderer throws ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Mob> HierarchicalModel<T> model(EntityType<T> type) {
        EntityRenderer<?> renderer = Main.renderers().get(type);
        return (HierarchicalModel<T>) ((MobRenderer<T, ?>) renderer).getModel();
    }

    /** Every part's rotation after one setupAnim, in tree order. */
    private static <T extends Mob> List<String> pose(HierarchicalModel<T> model, T mob, float age, float yaw) {
        // Arguments follow setupAnim's order: limb swing and its amount are 0, then age in ticks,
        // head yaw and a head pitch of 0.
        model.setupAnim(mob, 0, 0, age, yaw, 0);
        // The strings are taken at once, so a later setupAnim on the same shared model cannot
        // change a list already returned.
        return model.root().getAllParts().map(p -> p.xRot + "," + p.yRot + "," + p.zRot + "," + p.y).toList();
    }

    @Test
    void everyModelTurnsItsHead() {
        // The registry includes vanilla entity types as well; only those with a MobRenderer whose
        // create gives a Mob are checked.
        for (Object value : net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE) {
            EntityType<?> type = (EntityType<?>) value;
            if (Main.renderers().get(type) instanceof MobRenderer<?, ?> && type.create(level) instanceof Mob mob) {
                @SuppressWarnings("unchecked")
                EntityType<Mob> mobType = (EntityType<Mob>) type;
                // Yaw 0 against 40 must change at least one part; the type's name is the failure
                // message.
                assertNotEquals(pose(model(mobType), mob, 0, 0), pose(model(mobType), mob, 0, 40), type.toString());
            }
        }
    }

    @Test
    void inkwingFlapsInTheAirAndFoldsOnTheGround() {
        HierarchicalModel<InkwingEntity> model = model(ModEntities.INKWING.get());
        // A 41 by 41 stone floor at y 63; the inkwing starts just above it and is ticked up to
        // 2000 times until it lands.
        TestHost.fill(level, new BlockPos(-20, 63, -20), new BlockPos(20, 63, 20), Blocks.STONE);
        InkwingEntity resting = TestHost.spawn(level, ModEntities.INKWING.get(), 5.5, 64, 0.5);
        for (int i = 0; i < 2000 && !resting.onGround(); i++) {
            level.tick();
        }
        assertTrue(resting.onGround());
        List<String> folded = pose(model, resting, 5, 0);
        // On the ground the pose is the same at age 2 and 5, so nothing moves over time.
        assertEquals(pose(model, resting, 2, 0), folded);
        // Spawned high above the floor, one tick updates the flier's state before posing.
        InkwingEntity flying = TestHost.spawn(level, ModEntities.INKWING.get(), 0.5, 100, 0.5);
        flying.tick();
        assertNotEquals(pose(model, flying, 2, 0), pose(model, flying, 5, 0));
        // The airborne pose must also differ from the folded one.
        assertNotEquals(folded, pose(model, flying, 5, 0));
    }

    @Test
    void smudgeLungesAfterItsAttackEvent() {
        // The smudge is created but never added to the level; the entity event is delivered to it
        // directly.
        SmudgeEntity smudge = ModEntities.SMUDGE.get().create(level);
        HierarchicalModel<SmudgeEntity> model = model(ModEntities.SMUDGE.get());
        List<String> still = pose(model, smudge, 4, 0);
        level.broadcastEntityEvent(smudge, (byte) 64);
        // Event 64 must start the attack animation, and the pose at the same age then differs.
        assertTrue(smudge.attackAnimationState.isStarted());
        assertNotEquals(still, pose(model, smudge, 4, 0));
    }
}
