package com.quadelor.entity;

import com.quadelor.registry.ModSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The Blot: the boss the Overflowing Inkwell summons. It {@linkplain #removeWhenFarAway never
 * despawns} and shows a boss bar like the {@link IllustratorEntity}'s.
 *
 * <p>Its {@linkplain #getPhase() phase} follows its health, and on a timer it throws
 * {@link InkGlobEntity ink globs} at its target, more often in higher phases. Globs thrown in
 * phase 2 or later leave ink splats where they land (see InkGlobEntity).
 */
public class BlotEntity extends Monster implements RangedAttackMob {
    /**
     * Ticks between throws in phases 1, 2 and 3 (index phase - 1).
     */
    private static final int[] SHOOT_INTERVALS = {60, 40, 25};

    /** The Blot's boss bar. */
    private final ServerBossEvent bossEvent =
            (ServerBossEvent) new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.NOTCHED_10)
                    .setDarkenScreen(false);

    /**
     * Ticks down only while a living target exists, so the first throw comes 40 ticks after
     * acquiring one.
     */
    private int shootCooldown = 40;
    /** The phase seen on the last server tick; a higher phase than this plays BLOT_PHASE. */
    private int lastPhase = 1;

    public BlotEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.xpReward = 100;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 200.0)
            .add(Attributes.MOVEMENT_SPEED, 0.2)
            .add(Attributes.ATTACK_DAMAGE, 6.0)
            .add(Attributes.FOLLOW_RANGE, 32.0)
            .add(Attributes.KNOCKBACK_RESISTANCE, 0.8);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * 1 while health is above two thirds of the maximum, 2 while above one third, else 3. With the
     * default 200, phase 2 starts at 133.3 and phase 3 at 66.7.
     */
    public int getPhase() {
        float fraction = this.getHealth() / this.getMaxHealth();
        if (fraction > 2.0F / 3.0F) {
            return 1;
        }
        return fraction > 1.0F / 3.0F ? 2 : 3;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float power) {
        InkGlobEntity glob = new InkGlobEntity(this.level(), this);
        double dx = target.getX() - this.getX();
        // Aimed from the glob's spawn height to the target's eyes, as the Critic aims.
        double dy = target.getEyeY() - glob.getY();
        double dz = target.getZ() - this.getZ();
        // Raised by a tenth of the horizontal distance to make up for the glob's drop.
        double aimLift = Math.sqrt(dx * dx + dz * dz) * 0.1;
        glob.shoot(dx, dy + aimLift, dz, 1.4F, 6.0F);
        this.level().addFreshEntity(glob);
        this.playSound(ModSounds.BLOT_SHOOT.get(), 1.0F, 1.0F);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.level().isClientSide) {
            return;
        }

        // The sound plays each time the phase rises, never when healing lowers it.
        int phase = getPhase();
        if (phase > this.lastPhase) {
            this.playSound(ModSounds.BLOT_PHASE.get(), 1.5F, 1.0F);
        }
        this.lastPhase = phase;

        // This is updated every server tick as a fraction from 0 to 1.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

        LivingEntity target = this.getTarget();
        if (target == null || !target.isAlive()) {
            // Caps, never raises, the cooldown, so a newly acquired target waits at most 40 ticks.
            this.shootCooldown = Math.min(this.shootCooldown, 40);
            return;
        }

        // Pre-decrement: the throw happens on the tick the counter reaches zero or below.
        if (--this.shootCooldown > 0) {
            return;
        }

        // 400 is 20 blocks squared, matching distanceToSqr.
        if (this.distanceToSqr(target) <= 400.0 && this.hasLineOfSight(target)) {
            this.shootCooldown = SHOOT_INTERVALS[phase - 1];
            performRangedAttack(target, 1.0F);
        } else {
            // Out of range or out of sight, check again in 10 ticks.
            this.shootCooldown = 10;
        }
    }

    @Override
    public void setCustomName(Component name) {
        super.setCustomName(name);
        this.bossEvent.setName(this.getDisplayName());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Health is loaded by now, so a Blot loaded in a later phase does not replay the sound.
        this.lastPhase = getPhase();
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
        return ModSounds.BLOT_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.BLOT_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.BLOT_DEATH.get();
    }
}
