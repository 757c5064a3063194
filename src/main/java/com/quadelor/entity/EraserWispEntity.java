/*
 * A flying melee monster whose flight comes from two pieces set up in different places: the
 * constructor replaces the ground move control with FlyingMoveControl, while createNavigation
 * hands the superclass a flying navigator. Both are needed, the navigator to plan paths through
 * the air and the move control to steer along them. The target goals and melee goal then drive it
 * like a ground monster, and doHurtTarget adds a sound on landed hits.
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
 * A drifting guardian of the Archive Vault. Like the {@link SmudgeEntity} it flies (backed by
 * {@link FlyingMoveControl} and {@link FlyingPathNavigation}), has no gravity and takes no fall
 * damage, and fights in melee.
 */
public class EraserWispEntity extends Monster {
    public EraserWispEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Set after super() because the superclass builds a ground move control; 20 caps its turn
        // per tick in degrees, and true lets it hover in place when it has nowhere to go.
        this.moveControl = new FlyingMoveControl(this, 20, true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // FLYING_SPEED drives its speed while airborne; MOVEMENT_SPEED 0.25 applies only when it
        // is on the ground.
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 16.0)
            .add(Attributes.MOVEMENT_SPEED, 0.25)
            .add(Attributes.FLYING_SPEED, 0.55)
            .add(Attributes.ATTACK_DAMAGE, 3.0)
            .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Called from the superclass constructor, so it must not depend on fields this class sets
        // afterwards.
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        // It cannot open closed doors but may fly through open doorways, and may path across
        // water.
        navigation.setCanOpenDoors(false);
        navigation.setCanFloat(true);
        navigation.setCanPassDoors(true);
        return navigation;
    }

    @Override
    protected void registerGoals() {
        // Both claim MOVE; the chase outranks the wandering flight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, true));
        // Picks random flying destinations, avoiding water, when nothing better is running.
        this.goalSelector.addGoal(4, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        // Faces a player within 8 blocks when not busy moving.
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // true means it only picks a player it can see.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean isNoGravity() {
        // Returning true unconditionally means the no-gravity flag stored on the entity is
        // ignored, so it never falls between moves.
        return true;
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // The superclass applies ATTACK_DAMAGE and reports whether the hit counted.
        boolean hurt = super.doHurtTarget(target);
        // The erase sounds only on a hit that landed.
        if (hurt) {
            // Pitch 1.2 plays the erase sound higher than normal.
            this.playSound(ModSounds.ERASER_WISP_ERASE.get(), 1.0F, 1.2F);
        }
        return hurt;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.ERASER_WISP_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.ERASER_WISP_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.ERASER_WISP_DEATH.get();
    }
}
