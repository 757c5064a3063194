/*
 * Defines a small flying monster that hovers around its target, melee-hits players and marks them
 * with SMUDGED, and turns nearby draft-style blocks into SKETCH_BLOCK. The server decides hits,
 * block changes and the death splat; the client only runs animations and ash particles. The two
 * sides talk through entity event 64: doHurtTarget sends it after a landed hit, and
 * handleEntityEvent plays the attack animation when it arrives. RandomHoverGoal gives the move
 * control a new point whenever that control has no pending destination.
 */
package com.quadelor.entity;

import com.quadelor.block.SketchBlock;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEffects;
import com.quadelor.registry.ModSounds;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.neoforged.neoforge.event.EventHooks;

public class SmudgeEntity extends Monster {
    /**
     * Sent by doHurtTarget on the server and caught in handleEntityEvent on the client. It must
     * differ from ids that super.handleEntityEvent handles, because a matching id would be taken
     * here instead.
     */
    private static final byte EVENT_ATTACK_ANIM = 64;

    /**
     * Used only on the client. The float loop is started once in aiStep and then keeps running.
     */
    public final AnimationState floatAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();

    public SmudgeEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Turn rate of 20, and the mob holds its position in the air when it has no destination.
        this.moveControl = new FlyingMoveControl(this, 20, true);
        // A malus of -1 makes fire-danger nodes impassable, so paths avoid fire.
        this.setPathfindingMalus(PathType.DANGER_FIRE, -1.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 14.0)
            .add(Attributes.MOVEMENT_SPEED, 0.24)
            .add(Attributes.FLYING_SPEED, 0.5)
            .add(Attributes.ATTACK_DAMAGE, 3.0)
            .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Flying navigation plans paths through the air instead of along the ground. The mob can
        // pass through open doorways but cannot open doors.
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        navigation.setCanOpenDoors(false);
        navigation.setCanFloat(true);
        navigation.setCanPassDoors(true);
        return navigation;
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win. Melee (2) and hover (4) both need the move flag, so hovering waits
        // while an attack runs. At 1.25× speed, the attack keeps chasing even when the target is
        // out of sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.25, true));
        this.goalSelector.addGoal(4, new RandomHoverGoal(this));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Re-scans for a target about every 10 ticks and requires sight of it. Players with
        // INK_SWORN are skipped, though HurtByTargetGoal can still pick one that hits the mob.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, target ->
            !target.hasEffect(ModEffects.INK_SWORN)));
    }

    @Override
    public boolean isNoGravity() {
        return true;
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hurt = super.doHurtTarget(target);
        // Only a hit that deals damage counts. The effect and the event are server-side, so the
        // client sees the animation only through the broadcast.
        if (hurt && target instanceof LivingEntity livingTarget && !this.level().isClientSide) {
            if (!livingTarget.hasEffect(ModEffects.INK_SWORN)) {
                // 120 ticks, which is 6 seconds at 20 ticks per second, at amplifier 0. INK_SWORN
                // targets still take damage and still trigger the animation, but they do not get
                // SMUDGED.
                livingTarget.addEffect(new MobEffectInstance(ModEffects.SMUDGED, 120, 0), this);
            }
            this.level().broadcastEntityEvent(this, EVENT_ATTACK_ANIM);
        }
        return hurt;
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == EVENT_ATTACK_ANIM) {
            this.attackAnimationState.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Client branch: start the float loop the first time through, and spawn downward-drifting
        // ash on about 1 tick in 8. It returns early so no block changes are attempted on the
        // client.
        if (this.level().isClientSide) {
            if (!this.floatAnimationState.isStarted()) {
                this.floatAnimationState.start(this.tickCount);
            }
            if (this.random.nextInt(8) == 0) {
                this.level().addParticle(ParticleTypes.WHITE_ASH,
                    this.getRandomX(0.8), this.getRandomY(), this.getRandomZ(0.8), 0.0, -0.02, 0.0);
            }
            return;
        }

        // An attempt happens only on ticks that are multiples of 50, and then only 1 time in 3.
        // That averages one attempt every 150 ticks.
        if (this.tickCount % 50 != 0 || this.random.nextInt(3) != 0) {
            return;
        }

        // Mth.nextInt includes both bounds. That gives 7 × 4 × 7 = 196 possible cells, weighted
        // toward cells at or below the mob.
        BlockPos pos = this.blockPosition().offset(Mth.nextInt(this.random, -3, 3),
            Mth.nextInt(this.random, -2, 1), Mth.nextInt(this.random, -3, 3));
        BlockState state = this.level().getBlockState(pos);
        // canEntityGrief respects the mob-griefing rule and event, so nothing is changed when
        // griefing is off.
        if (isErasable(state) && EventHooks.canEntityGrief(this.level(), this)) {
            this.level().setBlockAndUpdate(pos, ModBlocks.SKETCH_BLOCK.get().defaultBlockState());
            ((ServerLevel) this.level()).sendParticles(ParticleTypes.POOF,
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 6, 0.25, 0.25, 0.25, 0.01);
            this.playSound(SoundEvents.WOOL_BREAK, 0.7F, 1.4F);
        }
    }

    /**
     * Only these four block types can be turned into SKETCH_BLOCK; all other blocks are left as
     * they are.
     */
    private static boolean isErasable(BlockState state) {
        return state.is(ModBlocks.DRAFTSTONE.get())
            || state.is(ModBlocks.HATCHED_DRAFTSTONE.get())
            || state.is(ModBlocks.DRAFT_SOIL.get())
            || state.is(ModBlocks.SCRIBBLE_TURF.get());
    }

    @Override
    public void die(DamageSource source) {
        // super.die runs first, so death handling is done before the splat is placed. The splat is
        // placed only on the server and only when griefing is allowed.
        super.die(source);
        if (this.level().isClientSide || !EventHooks.canEntityGrief(this.level(), this)) {
            return;
        }

        BlockPos pos = this.blockPosition();
        // The splat goes only into an air cell at the mob's own position, and only if the splat's
        // canSurvive check passes there. Otherwise nothing is placed.
        if (this.level().getBlockState(pos).isAir()
            && ModBlocks.INK_SPLAT.get().defaultBlockState().canSurvive(this.level(), pos)) {
            this.level().setBlockAndUpdate(pos, ModBlocks.INK_SPLAT.get().defaultBlockState());
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.SMUDGE_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.SMUDGE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.SMUDGE_DEATH.get();
    }

    @Override
    protected float getSoundVolume() {
        return 0.7F;
    }

    /**
     * Works as a one-shot goal. start picks a point and hands it to the move control, and
     * canContinueToUse returning false ends the goal at once. FlyingMoveControl then flies to the
     * point.
     */
    private static class RandomHoverGoal extends Goal {
        private final SmudgeEntity smudge;

        RandomHoverGoal(SmudgeEntity smudge) {
            this.smudge = smudge;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Starts only after the previous destination is reached or cleared.
            // reducedTickDelay(30) is 15, so the chance is 1 in 15 per check.
            return !this.smudge.getMoveControl().hasWanted()
                && this.smudge.random.nextInt(reducedTickDelay(30)) == 0;
        }

        @Override
        public boolean canContinueToUse() {
            return false;
        }

        @Override
        public void start() {
            LivingEntity target = this.smudge.getTarget();
            double x;
            double y;
            double z;
            if (target != null) {
                // With a target, the point is within 3 blocks of it horizontally and 0.5–2.5
                // blocks above its feet.
                x = target.getX() + Mth.nextDouble(this.smudge.random, -3.0, 3.0);
                y = target.getY() + Mth.nextDouble(this.smudge.random, 0.5, 2.5);
                z = target.getZ() + Mth.nextDouble(this.smudge.random, -3.0, 3.0);
            } else {
                // Without a target, the point is a whole-block offset of up to 7 horizontally and
                // 3 vertically from the mob.
                x = this.smudge.getX() + Mth.nextInt(this.smudge.random, -7, 7);
                y = this.smudge.getY() + Mth.nextInt(this.smudge.random, -3, 3);
                z = this.smudge.getZ() + Mth.nextInt(this.smudge.random, -7, 7);
            }
            // Keeps the destination at least 8 blocks above the world's minimum build height.
            y = Math.max(y, this.smudge.level().getMinBuildHeight() + 8);
            this.smudge.getMoveControl().setWantedPosition(x, y, z, 0.85);
        }
    }
}
