/*
 * Defines a flying ranged monster that circles its target at about 8 blocks and fires
 * InkGlobEntity shots, which also apply FADED. Below half health it switches once into a harsh
 * mode. That mode is a synced flag saved with the entity; it halves the attack interval, tightens
 * aim, speeds movement and changes the client's particles. Attacks are timed by a cooldown in
 * aiStep rather than by a ranged goal, while KeepReadingDistanceGoal moves the critic by giving
 * the move control new points. Events 73 and 74 reach the client through handleEntityEvent to
 * start the critique animation.
 */
package com.quadelor.entity;

import com.quadelor.registry.ModEffects;
import com.quadelor.registry.ModSounds;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

public class TheCriticEntity extends Monster implements RangedAttackMob {
    /**
     * Synced so that clients, which never run the server logic, can pick harsh-mode particles. It
     * is written only on the server and saved as "HarshReview".
     */
    private static final EntityDataAccessor<Boolean> DATA_HARSH_REVIEW =
        SynchedEntityData.defineId(TheCriticEntity.class, EntityDataSerializers.BOOLEAN);

    private static final byte EVENT_CRITIQUE_ANIM = 73;
    private static final byte EVENT_HARSH_REVIEW = 74;
    /**
     * Ticks between shots. Harsh mode uses half of this (30 ticks), and loading a save caps the
     * cooldown at twice this (120).
     */
    private static final int CRITIQUE_INTERVAL = 60;
    private static final int FADED_TICKS = 120;
    /**
     * The orbit radius is this plus a random value from -1.5 to 2.5, so from 6.5 to 10.5 blocks.
     */
    private static final float PREFERRED_RANGE = 8.0F;

    public final AnimationState hoverAnimationState = new AnimationState();
    public final AnimationState critiqueAnimationState = new AnimationState();

    /**
     * Counts down in aiStep only while there is a live target, and a shot fires when it reaches 0.
     */
    private int critiqueCooldown = 40;

    public TheCriticEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Turns more slowly than SmudgeEntity (16 against 20), and also holds still in the air
        // when idle.
        this.moveControl = new FlyingMoveControl(this, 16, true);
        this.setPathfindingMalus(PathType.DANGER_FIRE, -1.0F);
        this.xpReward = 40;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 80.0)
            .add(Attributes.MOVEMENT_SPEED, 0.22)
            .add(Attributes.FLYING_SPEED, 0.45)
            .add(Attributes.ATTACK_DAMAGE, 4.0)
            .add(Attributes.FOLLOW_RANGE, 32.0)
            .add(Attributes.KNOCKBACK_RESISTANCE, 0.7);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        navigation.setCanOpenDoors(false);
        navigation.setCanFloat(true);
        navigation.setCanPassDoors(true);
        return navigation;
    }

    @Override
    protected void registerGoals() {
        // The movement goal has no attack logic; aiStep fires the shots on its own timer.
        this.goalSelector.addGoal(2, new KeepReadingDistanceGoal(this));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_HARSH_REVIEW, false);
    }

    public boolean isHarshReview() {
        return this.entityData.get(DATA_HARSH_REVIEW);
    }

    private void setHarshReview(boolean harshReview) {
        this.entityData.set(DATA_HARSH_REVIEW, harshReview);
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
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float power) {
        // The glob is created by the critic, and dy is measured from the glob's start height to
        // the target's eyes.
        InkGlobEntity glob = new InkGlobEntity(this.level(), this);
        double dx = target.getX() - this.getX();
        double dy = target.getEyeY() - glob.getY();
        double dz = target.getZ() - this.getZ();
        // Raises the aim by 10% of the horizontal distance. For example, dx = 6 and dz = 8 give a
        // distance of 10, which adds 1.0 to dy.
        double aimLift = Math.sqrt(dx * dx + dz * dz) * 0.1;
        // Speed 1.45. Inaccuracy is 4 in harsh mode and 7 otherwise, so harsh-mode shots spread
        // less.
        glob.shoot(dx, dy + aimLift, dz, 1.45F, isHarshReview() ? 4.0F : 7.0F);
        this.level().addFreshEntity(glob);
        // FADED is applied when the shot is fired, whatever happens to the glob afterward.
        target.addEffect(new MobEffectInstance(ModEffects.FADED, FADED_TICKS, 0), this);

        this.playSound(ModSounds.CRITIC_CRITIQUE.get(), 1.0F, isHarshReview() ? 0.8F : 1.0F);
        this.level().broadcastEntityEvent(this, EVENT_CRITIQUE_ANIM);
    }

    /**
     * Must run on the server, because of the ServerLevel cast. aiStep calls it at most once per
     * entity, since the flag is checked first.
     */
    private void enterHarshReview() {
        setHarshReview(true);
        this.playSound(ModSounds.CRITIC_HARSH_REVIEW.get(), 1.6F, 0.8F);
        // Speed amplifier 1 for 6000 ticks, with no ambient particles and no effect swirls, but
        // the icon is shown.
        this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 6000, 1, false, false, true));
        ServerLevel serverLevel = (ServerLevel) this.level();
        serverLevel.sendParticles(ParticleTypes.SQUID_INK,
            this.getX(), this.getY() + 1.2, this.getZ(), 60, 0.8, 0.8, 0.8, 0.15);
        serverLevel.sendParticles(ParticleTypes.ENCHANT,
            this.getX(), this.getY() + 1.6, this.getZ(), 40, 0.6, 0.6, 0.6, 0.4);
        this.level().broadcastEntityEvent(this, EVENT_HARSH_REVIEW);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.level().isClientSide) {
            if (!this.hoverAnimationState.isStarted()) {
                this.hoverAnimationState.start(this.tickCount);
            }
            if (this.random.nextInt(isHarshReview() ? 2 : 6) == 0) {
                this.level().addParticle(isHarshReview() ? ParticleTypes.SQUID_INK : ParticleTypes.WHITE_ASH,
                    this.getRandomX(0.7), this.getY() + 0.4 + this.random.nextDouble() * 0.8,
                    this.getRandomZ(0.7), 0.0, -0.02, 0.0);
            }
            return;
        }

        // The threshold is half of max health, which is 40 with the default 80. The saved flag
        // stops this from firing again after a reload.
        if (!isHarshReview() && this.getHealth() <= this.getMaxHealth() * 0.5F) {
            enterHarshReview();
        }
        // Reapplying every 400 ticks keeps the 6000-tick speed effect from ever running out while
        // the mode lasts.
        if (isHarshReview() && this.tickCount % 400 == 0) {
            this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 6000, 1, false, false, true));
        }

        LivingEntity target = this.getTarget();
        if (target == null || !target.isAlive()) {
            // With no live target the countdown stops and is capped at 40. So a newly found target
            // is attacked within 40 ticks, even if the last shot set the cooldown to 60.
            this.critiqueCooldown = Math.min(this.critiqueCooldown, 40);
            return;
        }

        // Pre-decrement: with a cooldown of 1, this tick brings it to 0 and the attack check runs.
        if (--this.critiqueCooldown > 0) {
            return;
        }

        // 400 is 20 blocks squared. If the target is out of range or out of sight, the critic
        // tries again after 10 ticks instead of a full interval.
        if (this.distanceToSqr(target) <= 400.0 && this.hasLineOfSight(target)) {
            this.critiqueCooldown = isHarshReview() ? CRITIQUE_INTERVAL / 2 : CRITIQUE_INTERVAL;
            performRangedAttack(target, 1.0F);
        } else {
            this.critiqueCooldown = 10;
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == EVENT_CRITIQUE_ANIM) {
            this.critiqueAnimationState.start(this.tickCount);
        } else if (id == EVENT_HARSH_REVIEW) {
            // Both critique and harsh-mode events start the same critique animation.
            this.critiqueAnimationState.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("CritiqueCooldown", this.critiqueCooldown);
        tag.putBoolean("HarshReview", isHarshReview());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // The clamp keeps the value between 1 and 120. A missing tag reads as 0 and becomes 1, so
        // the first shot is taken on the first tick with a live target.
        this.critiqueCooldown = Mth.clamp(tag.getInt("CritiqueCooldown"), 1, CRITIQUE_INTERVAL * 2);
        setHarshReview(tag.getBoolean("HarshReview"));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.CRITIC_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.CRITIC_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.CRITIC_DEATH.get();
    }

    @Override
    protected float getSoundVolume() {
        return 1.0F;
    }

    /**
     * Works as a one-shot goal like SmudgeEntity's hover. It fires when the move control is idle,
     * with a 1 in 6 chance per check (reducedTickDelay(12) is 6). It then ends at once and leaves
     * the flying to the move control.
     */
    private static class KeepReadingDistanceGoal extends Goal {
        private final TheCriticEntity critic;

        KeepReadingDistanceGoal(TheCriticEntity critic) {
            this.critic = critic;
            this.setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            return !this.critic.getMoveControl().hasWanted()
                && this.critic.random.nextInt(reducedTickDelay(12)) == 0;
        }

        @Override
        public boolean canContinueToUse() {
            return false;
        }

        @Override
        public void start() {
            LivingEntity target = this.critic.getTarget();
            double x;
            double y;
            double z;
            if (target != null) {
                // Finds the bearing from the target to the critic, so the new point stays on the
                // critic's side of the target.
                double dx = this.critic.getX() - target.getX();
                double dz = this.critic.getZ() - target.getZ();
                double distance = Math.sqrt(dx * dx + dz * dz);
                // When the critic is almost straight above the target, a small random direction
                // replaces the near-zero vector.
                if (distance < 0.0001) {
                    dx = this.critic.random.nextFloat() - 0.5F;
                    dz = this.critic.random.nextFloat() - 0.5F;
                }
                double radius = PREFERRED_RANGE + Mth.nextDouble(this.critic.random, -1.5, 2.5);
                // Turns the bearing by up to 0.8 radians either way. For example, a critic 4
                // blocks east of the target (angle 0) is sent 6.5–10.5 blocks out, within about
                // 46° of east.
                double angle = Math.atan2(dz, dx) + Mth.nextDouble(this.critic.random, -0.8, 0.8);
                x = target.getX() + Math.cos(angle) * radius;
                z = target.getZ() + Math.sin(angle) * radius;
                // Stays 1.5–4 blocks above the target's eyes, so it keeps a height advantage over
                // the target.
                y = target.getEyeY() + Mth.nextDouble(this.critic.random, 1.5, 4.0);
            } else {
                x = this.critic.getX() + Mth.nextDouble(this.critic.random, -6.0, 6.0);
                y = this.critic.getY() + Mth.nextDouble(this.critic.random, -1.0, 2.0);
                z = this.critic.getZ() + Mth.nextDouble(this.critic.random, -6.0, 6.0);
            }
            // Keeps the destination at least 6 blocks above the minimum build height.
            y = Math.max(y, this.critic.level().getMinBuildHeight() + 6);
            this.critic.getMoveControl().setWantedPosition(x, y, z,
                this.critic.isHarshReview() ? 1.15 : 0.9);
        }
    }
}
