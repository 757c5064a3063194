/*
 * Builds a hostile flier. It picks a target through its target selector, then closes in with
 * MeleeAttackGoal, which ends each strike in doHurtTarget. Target goals run in priority order:
 * first whatever hurt it, then the nearest visible player within FOLLOW_RANGE. Movement goes
 * through the FlyingMoveControl and FlyingPathNavigation set up here. A landed strike also plays a
 * slice sound, on top of the normal hurt and death sounds.
 */
package com.quadelor.entity;

import com.quadelor.registry.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A small, quick cutout of paper. Like the {@link SmudgeEntity} it flies (backed by
 * {@link FlyingMoveControl} and {@link FlyingPathNavigation}), has no gravity and takes no fall
 * damage, and fights in melee.
 */
public class PapercutEntity extends Monster {
    public PapercutEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.moveControl = new FlyingMoveControl(this, 20, true);
    }

    /**
     * Follow range 20 limits both how far away a player can be found and how far off a held target
     * can get. Attack damage 2.0 is one heart before armour.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 8.0)
            .add(Attributes.MOVEMENT_SPEED, 0.3)
            .add(Attributes.FLYING_SPEED, 0.7)
            .add(Attributes.ATTACK_DAMAGE, 2.0)
            .add(Attributes.FOLLOW_RANGE, 20.0);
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
        // Both claim MOVE; the chase outranks the wandering flight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, true));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // Target priority 1 means whoever last hurt it is chosen even when a player is nearer.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // true requires line of sight, so a player behind a wall is not picked. Once a target is
        // held, the melee goal's true keeps the chase going when it is unseen.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Gravity stays off, so between moves it holds its height instead of falling.
     */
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
        // super applies ATTACK_DAMAGE and returns whether the target took damage. It returns false
        // against an invulnerable target, for example.
        boolean hurt = super.doHurtTarget(target);
        // The slice sounds only on a hit that landed.
        if (hurt) {
            // Volume 0.8 and pitch 1.3 make the slice quieter and higher than a sound played at
            // 1.0 and 1.0.
            this.playSound(ModSounds.PAPERCUT_SLICE.get(), 0.8F, 1.3F);
        }
        return hurt;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.PAPERCUT_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.PAPERCUT_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.PAPERCUT_DEATH.get();
    }
}
