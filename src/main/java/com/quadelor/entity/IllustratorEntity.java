package com.quadelor.entity;

import com.quadelor.block.SketchBlock;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEntities;
import com.quadelor.registry.ModSounds;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.EventHooks;

/**
 * The Illustrator: a floating boss. It flies rather than walking (backed by
 * {@link FlyingMoveControl} and {@link FlyingPathNavigation}), is
 * {@linkplain #isNoGravity() gravity-free} and never takes fall damage.
 *
 * <p>It {@linkplain #removeWhenFarAway never despawns}. While it has a target it
 * calls forth {@link ScribbleEntity scribbles} ({@link #summonScribbles()}), and
 * below half health it becomes {@linkplain #frenzied frenzied} for good (a lasting
 * speed boost and faster summons) and periodically sends an
 * {@linkplain #erasureWave() erasure wave} that turns draft blocks in a shell
 * around it into {@link SketchBlock}s (gated by {@link EventHooks#canEntityGrief}).
 * One-shot animations are started from {@link #handleEntityEvent} via entity
 * events broadcast by the server.
 */
public class IllustratorEntity extends Monster {
    /**
     * These ids must stay distinct from any the superclass handles, since unmatched ids fall
     * through to it in handleEntityEvent.
     */
    private static final byte EVENT_SLASH_ANIM = 61;
    private static final byte EVENT_SUMMON_ANIM = 62;
    private static final byte EVENT_WAVE_ANIM = 63;

    /** Walking and flying speed boost applied while frenzied. */
    private static final ResourceLocation FRENZY_SPEED_ID = ResourceLocation.fromNamespaceAndPath(
            "quadelor", "illustrator_frenzy");

    public final AnimationState floatAnimationState = new AnimationState();
    public final AnimationState slashAnimationState = new AnimationState();
    public final AnimationState summonAnimationState = new AnimationState();
    public final AnimationState waveAnimationState = new AnimationState();

    /** The Illustrator's boss bar. */
    private final ServerBossEvent bossEvent =
            (ServerBossEvent) new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.NOTCHED_10)
                    .setDarkenScreen(false);

    /** Ticks until the next call for reinforcements. */
    private int summonCooldown = 100;
    /** Ticks until the next erasure wave (frenzy only). */
    private int waveCooldown = 200;
    /** Whether the Illustrator has entered its frenzy (saved). */
    private boolean frenzied;

    public IllustratorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Turns at most 12 degrees per tick, and true lets it hover in place when it has nowhere
        // to fly.
        this.moveControl = new FlyingMoveControl(this, 12, true);
        this.xpReward = 150;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 280.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.26D)
                .add(Attributes.FLYING_SPEED, 0.45D)
                .add(Attributes.ATTACK_DAMAGE, 9.0D)
                .add(Attributes.FOLLOW_RANGE, 40.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.9D);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        // Lets flight paths pass through water.
        nav.setCanFloat(true);
        return nav;
    }

    @Override
    protected void registerGoals() {
        // Melee attacks plus drifting flight toward the target.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, true));
        // DriftGoal claims MOVE, so it cannot run while the higher-priority melee goal is moving
        // the boss.
        this.goalSelector.addGoal(4, new DriftGoal(this));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 24.0F));

        // Whoever last hurt it takes priority over the nearest player.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean isNoGravity() {
        // Always floating.
        return true;
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source) {
        // Flying mob: no fall damage.
        return false;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hit = super.doHurtTarget(target);
        if (hit) {
            this.level().broadcastEntityEvent(this, EVENT_SLASH_ANIM);
            this.playSound(SoundEvents.PLAYER_ATTACK_SWEEP, 1.0F, 0.7F);
        }
        return hit;
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Everything after this block is server-only. The early return is what makes the
        // ServerLevel casts below hold.
        if (this.level().isClientSide) {
            if (!this.floatAnimationState.isStarted()) {
                this.floatAnimationState.start(this.tickCount);
            }
            if (this.random.nextInt(6) == 0) {
                this.level().addParticle(ParticleTypes.WHITE_ASH,
                        this.getRandomX(1.1D), this.getRandomY(), this.getRandomZ(1.1D),
                        0.0D, -0.02D, 0.0D);
            }
            return;
        }

        // Below half health it enters its frenzy once; the frenzy never wears
        // off and is kept in the save data.
        if (!this.frenzied && this.getHealth() < this.getMaxHealth() * 0.5F) {
            this.frenzied = true;
            applyFrenzyModifier();
            this.playSound(SoundEvents.EVOKER_PREPARE_WOLOLO, 1.5F, 0.6F);
            ((ServerLevel) this.level()).sendParticles(ParticleTypes.EXPLOSION,
                    this.getX(), this.getY() + 1.0D, this.getZ(), 3, 0.5D, 0.5D, 0.5D, 0.0D);
        }

        if (this.getTarget() != null) {
            // Cooldowns only count down while there is a target. The counter drops before the
            // test, so a loaded value of 0 fires on the next targeted tick.
            if (--this.summonCooldown <= 0) {
                this.summonCooldown = this.frenzied ? 140 : 240;
                summonScribbles();
            }
            // The wave timer only runs while frenzied and targeted. The first wave comes after
            // whatever is left of the starting 200 ticks, then every 300 ticks.
            if (this.frenzied && --this.waveCooldown <= 0) {
                this.waveCooldown = 300;
                erasureWave();
            }
        }

        // This is updated every server tick as a fraction from 0 to 1.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
    }

    /**
     * Apply the frenzy speed boost to both walking and flying speed, since the
     * flying move control uses the latter while airborne (idempotent: skipped
     * where the modifier with {@link #FRENZY_SPEED_ID} is already present).
     */
    private void applyFrenzyModifier() {
        for (Holder<Attribute> attribute : List.of(Attributes.MOVEMENT_SPEED, Attributes.FLYING_SPEED)) {
            AttributeInstance speed = this.getAttribute(attribute);
            // This may be called both on entering the frenzy and on load, so it skips a speed that
            // already has the modifier. A transient modifier is not written with the attribute data,
            // which is why loading has to re-apply it.
            if (speed == null || speed.getModifier(FRENZY_SPEED_ID) != null) {
                continue;
            }
            // ADD_MULTIPLIED_TOTAL multiplies the final speed by 1.35, so the walking 0.26 becomes
            // about 0.351 and the flying 0.45 about 0.608.
            speed.addTransientModifier(new AttributeModifier(FRENZY_SPEED_ID, 0.35D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
    }

    /**
     * Searches straight down from a position for a spot with a solid block
     * beneath and two blocks of air, so summoned mobs don't appear in mid-air or
     * inside blocks; the Illustrator's own airborne height is no guide to the floor.
     */
    private static BlockPos findSummonGround(ServerLevel level, double x, double y, double z) {
        BlockPos.MutableBlockPos probe = new BlockPos.MutableBlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
        final int searchDepth = 24;
        // The floor stays one above the build minimum so probe.below() never leaves the world. The
        // loop checks at most 24 rows and stops before reaching the floor itself.
        int floor = Math.max(level.getMinBuildHeight() + 1, Mth.floor(y) - searchDepth);
        while (probe.getY() > floor) {
            if (level.getBlockState(probe.below()).isSolid()
                    && level.getBlockState(probe).isAir()
                    && level.getBlockState(probe.above()).isAir()) {
                return probe.immutable();
            }
            probe.move(0, -1, 0);
        }
        // Nothing to stand on within the search depth: fall back to the
        // heightmap column.
        return level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.containing(x, y, z));
    }

    private void summonScribbles() {
        ServerLevel level = (ServerLevel) this.level();

        // Don't summon more while enough scribbles are already nearby.
        int nearby = level.getEntitiesOfClass(ScribbleEntity.class, this.getBoundingBox().inflate(20.0D)).size();
        // The cooldown has already been reset by the caller, so a capped attempt waits a whole
        // cycle and plays no animation.
        if (nearby >= 5) {
            return;
        }

        this.level().broadcastEntityEvent(this, EVENT_SUMMON_ANIM);
        this.playSound(ModSounds.ILLUSTRATOR_SUMMON.get(), 1.2F, 1.1F);

        // This spawns 2 or 3 scribbles.
        int count = 2 + this.random.nextInt(2);
        for (int c = 0; c < count; c++) {
            ScribbleEntity scribble = ModEntities.SCRIBBLE.get().create(level);
            // A failed create skips only this scribble; the rest are still spawned.
            if (scribble == null) {
                continue;
            }
            // Place it on the ground below a scattered point near the Illustrator.
            BlockPos ground = findSummonGround(level,
                    this.getX() + Mth.nextDouble(this.random, -3.0D, 3.0D),
                    this.getY(),
                    this.getZ() + Mth.nextDouble(this.random, -3.0D, 3.0D));
            scribble.moveTo(ground.getX() + 0.5D, ground.getY(), ground.getZ() + 0.5D, 0.0F, 0.0F);
            // The spawn is finalized before it is added to the level and is passed no spawn group
            // data.
            EventHooks.finalizeMobSpawn(scribble, level, level.getCurrentDifficultyAt(ground),
                    MobSpawnType.MOB_SUMMONED, null);
            // Summoned scribbles must not despawn while the fight goes on.
            scribble.setPersistenceRequired();
            // This is only reached from inside the target check in aiStep, so the target is
            // non-null here.
            scribble.setTarget(this.getTarget());
            level.addFreshEntity(scribble);
            level.sendParticles(ParticleTypes.POOF, scribble.getX(), scribble.getY() + 0.3D, scribble.getZ(), 10, 0.3D, 0.3D, 0.3D, 0.02D);
        }
    }

    /**
     * The frenzy's erasure wave: erasable draft blocks in a shell between 3 and
     * 6.5 blocks from the Illustrator are randomly turned into {@link SketchBlock},
     * with a burst of white ash if any were changed.
     */
    private void erasureWave() {
        ServerLevel level = (ServerLevel) this.level();

        this.level().broadcastEntityEvent(this, EVENT_WAVE_ANIM);
        this.playSound(SoundEvents.WARDEN_SONIC_BOOM, 0.8F, 1.8F);

        // Gate the whole wave rather than each block it would touch.
        if (!EventHooks.canEntityGrief(level, this)) {
            return;
        }

        BlockPos center = this.blockPosition();
        int erased = 0;
        // The box spans 6 blocks each way horizontally but only 3 down and 2 up, so the 6.5 shell
        // is cut flat into a wide band. The iterator reuses one mutable position, so pos must not
        // be stored past this loop.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-6, -3, -6), center.offset(6, 2, 6))) {
            // Distances run between block corners, so (6, 0, 2) gives sqrt(40), about 6.32, and is
            // kept, while (6, 2, 3) gives sqrt(49) = 7 and is skipped.
            double dist = Math.sqrt(pos.distSqr(center));
            // A shell from 3 to 6.5 blocks out, with roughly a third of blocks skipped.
            if (dist < 3.0D || dist > 6.5D || this.random.nextInt(3) == 0) {
                continue;
            }
            BlockState state = level.getBlockState(pos);
            if (isErasable(state)) {
                level.setBlockAndUpdate(pos, ModBlocks.SKETCH_BLOCK.get().defaultBlockState());
                erased++;
            }
        }
        if (erased > 0) {
            level.sendParticles(ParticleTypes.WHITE_ASH, this.getX(), this.getY() + 1.0D, this.getZ(), 120, 5.0D, 1.5D, 5.0D, 0.02D);
        }
    }

    /** Draft blocks the erasure wave may turn into {@link SketchBlock}s. */
    private static boolean isErasable(BlockState state) {
        return state.is(ModBlocks.DRAFTSTONE.get())
                || state.is(ModBlocks.HATCHED_DRAFTSTONE.get())
                || state.is(ModBlocks.DRAFT_SOIL.get())
                || state.is(ModBlocks.SCRIBBLE_TURF.get())
                || state.is(ModBlocks.RULED_PAPER_BLOCK.get())
                || state.is(ModBlocks.MARGIN_BLOCK.get());
    }

    @Override
    public void handleEntityEvent(byte id) {
        switch (id) {
            case EVENT_SLASH_ANIM -> this.slashAnimationState.start(this.tickCount);
            case EVENT_SUMMON_ANIM -> this.summonAnimationState.start(this.tickCount);
            case EVENT_WAVE_ANIM -> this.waveAnimationState.start(this.tickCount);
            default -> super.handleEntityEvent(id);
        }
    }

    @Override
    public void setCustomName(Component name) {
        super.setCustomName(name);
        this.bossEvent.setName(this.getDisplayName());
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("SummonCooldown", this.summonCooldown);
        tag.putInt("WaveCooldown", this.waveCooldown);
        tag.putBoolean("Frenzied", this.frenzied);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("SummonCooldown")) {
            // Negative saved values are clamped to 0.
            this.summonCooldown = Math.max(0, tag.getInt("SummonCooldown"));
        }
        if (tag.contains("WaveCooldown")) {
            this.waveCooldown = Math.max(0, tag.getInt("WaveCooldown"));
        }
        // A missing key reads as false.
        this.frenzied = tag.getBoolean("Frenzied");
        if (this.frenzied) {
            applyFrenzyModifier();
        }
        // The bar was built from the display name at construction, so its title is refreshed once
        // the save data is in.
        this.bossEvent.setName(this.getDisplayName());
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // The boss bar is shown only to players currently tracking this entity.
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // The boss never despawns.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.ILLUSTRATOR_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.ILLUSTRATOR_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.ILLUSTRATOR_DEATH.get();
    }

    @Override
    protected float getSoundVolume() {
        return 0.8F;
    }

    /**
     * Occasionally picks a new flight point: near and above the current target,
     * or a random nearby point when it has none.
     */
    private static class DriftGoal extends Goal {
        private final IllustratorEntity boss;

        DriftGoal(IllustratorEntity illustrator) {
            this.boss = illustrator;
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // A flight point is only picked once the last one is reached. reducedTickDelay scales
            // the 1-in-40 chance to the goal selector's update rate.
            return !this.boss.getMoveControl().hasWanted() && this.boss.random.nextInt(reducedTickDelay(40)) == 0;
        }

        @Override
        public boolean canContinueToUse() {
            // This is a one-shot goal: start() hands the point to the move control and the goal
            // ends at once.
            return false;
        }

        @Override
        public void start() {
            LivingEntity target = this.boss.getTarget();
            if (target != null) {
                this.boss.getMoveControl().setWantedPosition(
                        target.getX() + Mth.nextDouble(this.boss.random, -3.0D, 3.0D),
                        target.getY() + Mth.nextDouble(this.boss.random, 0.5D, 2.5D),
                        target.getZ() + Mth.nextDouble(this.boss.random, -3.0D, 3.0D),
                        1.0D);
            } else {
                this.boss.getMoveControl().setWantedPosition(
                        this.boss.getX() + Mth.nextDouble(this.boss.random, -6.0D, 6.0D),
                        this.boss.getY() + Mth.nextDouble(this.boss.random, -2.0D, 2.0D),
                        this.boss.getZ() + Mth.nextDouble(this.boss.random, -6.0D, 6.0D),
                        0.7D);
            }
        }
    }
}
