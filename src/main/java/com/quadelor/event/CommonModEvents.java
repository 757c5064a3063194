/*
 * Gives the mod's entity types their attribute sets and natural-spawn placement rules during mod
 * setup. onEntityAttributes pairs each type with the attribute builder from its entity class.
 * onSpawnPlacements gives most of the types a placement type, a heightmap and a spawn predicate.
 * Several predicates share isPaperGround to test the block under the spawn spot, and some also add
 * the vanilla monster check. The two handlers share no state.
 */
package com.quadelor.event;

import com.quadelor.entity.BlotEntity;
import com.quadelor.entity.BookwyrmEntity;
import com.quadelor.entity.CharcoalBruteEntity;
import com.quadelor.entity.DoodleEntity;
import com.quadelor.entity.EraserWispEntity;
import com.quadelor.entity.IllustratorEntity;
import com.quadelor.entity.InkGolemEntity;
import com.quadelor.entity.InklingEntity;
import com.quadelor.entity.InkwingEntity;
import com.quadelor.entity.MarginaliaEntity;
import com.quadelor.entity.MuseEntity;
import com.quadelor.entity.PapercutEntity;
import com.quadelor.entity.RedactorEntity;
import com.quadelor.entity.ScribbleEntity;
import com.quadelor.entity.SmudgeEntity;
import com.quadelor.entity.TheCriticEntity;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Bus MOD delivers mod lifecycle events such as attribute creation and spawn placement
 * registration, which handlers on the game bus would not receive.
 */
@EventBusSubscriber(modid = "quadelor", bus = EventBusSubscriber.Bus.MOD)
public class CommonModEvents {

    /**
     * Registers sixteen types, including INK_GOLEM, THE_BLOT, THE_ILLUSTRATOR and THE_CRITIC,
     * which get no spawn rules below. A living entity type with no attributes registered here
     * fails when created, so each new mob needs its own line; build() turns each builder into the
     * fixed set handed to the event.
     */
    @SubscribeEvent
    public static void onEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.DOODLE.get(), DoodleEntity.createAttributes().build());
        event.put(ModEntities.SMUDGE.get(), SmudgeEntity.createAttributes().build());
        event.put(ModEntities.INKWING.get(), InkwingEntity.createAttributes().build());
        event.put(ModEntities.SCRIBBLE.get(), ScribbleEntity.createAttributes().build());
        event.put(ModEntities.MARGINALIA.get(), MarginaliaEntity.createAttributes().build());
        event.put(ModEntities.ERASER_WISP.get(), EraserWispEntity.createAttributes().build());
        event.put(ModEntities.BOOKWYRM.get(), BookwyrmEntity.createAttributes().build());
        event.put(ModEntities.CHARCOAL_BRUTE.get(), CharcoalBruteEntity.createAttributes().build());
        event.put(ModEntities.MUSE.get(), MuseEntity.createAttributes().build());
        event.put(ModEntities.INK_GOLEM.get(), InkGolemEntity.createAttributes().build());
        event.put(ModEntities.THE_BLOT.get(), BlotEntity.createAttributes().build());
        event.put(ModEntities.THE_ILLUSTRATOR.get(), IllustratorEntity.createAttributes().build());
        event.put(ModEntities.REDACTOR.get(), RedactorEntity.createAttributes().build());
        event.put(ModEntities.PAPERCUT.get(), PapercutEntity.createAttributes().build());
        event.put(ModEntities.INKLING.get(), InklingEntity.createAttributes().build());
        event.put(ModEntities.THE_CRITIC.get(), TheCriticEntity.createAttributes().build());
    }

    /**
     * Only twelve types get placement rules here. The rest, such as INK_GOLEM, which the quill
     * summons, get none from this method. REPLACE discards any placement rule already registered
     * for the type. MOTION_BLOCKING_NO_LEAVES makes surface spawns land on the ground under leaf
     * canopies rather than on top of them.
     */
    @SubscribeEvent
    public static void onSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // The predicate tests only the block the mob would stand on (pos.below()), with no light
        // or difficulty check of its own.
        event.register(ModEntities.DOODLE.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> isPaperGround(level, pos.below()),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // Y must exceed the minimum build height by more than 8: with a minimum of -64, Y -56
        // fails and Y -55 passes. Monster.checkMonsterSpawnRules then adds the vanilla hostile
        // tests, including non-Peaceful difficulty and a dark enough spot.
        event.register(ModEntities.SMUDGE.get(), SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> pos.getY() > level.getMinBuildHeight() + 8 && Monster.checkMonsterSpawnRules(type, level, reason, pos, random),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // Always true, so nothing here limits light, difficulty or ground; only the placement type
        // and the spawner itself constrain Inkwings.
        event.register(ModEntities.INKWING.get(), SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> true,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // Because && short-circuits, the monster rules run only for spots already on paper
        // terrain.
        event.register(ModEntities.SCRIBBLE.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> isPaperGround(level, pos.below()) && Monster.checkMonsterSpawnRules(type, level, reason, pos, random),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(ModEntities.MARGINALIA.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> isPaperGround(level, pos.below()),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // Any solid block beneath qualifies, not only paper terrain.
        event.register(ModEntities.CHARCOAL_BRUTE.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> level.getBlockState(pos.below()).isSolid() && Monster.checkMonsterSpawnRules(type, level, reason, pos, random),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(ModEntities.MUSE.get(), SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> true,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(ModEntities.BOOKWYRM.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> isPaperGround(level, pos.below()),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(ModEntities.ERASER_WISP.get(), SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> pos.getY() > level.getMinBuildHeight() + 8 && Monster.checkMonsterSpawnRules(type, level, reason, pos, random),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(ModEntities.REDACTOR.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> isPaperGround(level, pos.below()) && Monster.checkMonsterSpawnRules(type, level, reason, pos, random),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // A smaller margin of 6 than SMUDGE and ERASER_WISP: with a minimum of -64, Y -57 passes
        // and Y -58 fails.
        event.register(ModEntities.PAPERCUT.get(), SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> pos.getY() > level.getMinBuildHeight() + 6 && Monster.checkMonsterSpawnRules(type, level, reason, pos, random),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(ModEntities.INKLING.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (type, level, reason, pos, random) -> isPaperGround(level, pos.below()),
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    /**
     * Compares block identity with is(Block), so every state of these ten blocks counts and tags
     * play no part. ERASER_DUST, FADED_DRAFTSTONE, PAINTED_TURF and GRAPHITE_SHALE count here but
     * not in AuthorsPenItem.isDraftTerrain, so a new terrain block must be added to each list
     * separately.
     */
    private static boolean isPaperGround(ServerLevelAccessor level, BlockPos groundPos) {
        BlockState ground = level.getBlockState(groundPos);
        return ground.is(ModBlocks.SCRIBBLE_TURF.get())
                || ground.is(ModBlocks.DRAFT_SOIL.get())
                || ground.is(ModBlocks.DRAFTSTONE.get())
                || ground.is(ModBlocks.MARGIN_BLOCK.get())
                || ground.is(ModBlocks.FADED_DRAFTSTONE.get())
                || ground.is(ModBlocks.ERASER_DUST.get())
                || ground.is(ModBlocks.PAINTED_TURF.get())
                || ground.is(ModBlocks.GRAPHITE_SHALE.get())
                || ground.is(ModBlocks.RULED_PAPER_BLOCK.get())
                || ground.is(ModBlocks.HATCHED_DRAFTSTONE.get());
    }
}
