/*
 * Sets up a peaceful flier from three parts: a hovering FlyingMoveControl, a flying path navigator
 * and random flying goals. The move control reads FLYING_SPEED from the attributes built here
 * while the mob is airborne. The navigator plans routes through open air for the flying goal. Only
 * the ambient and hurt sounds are its own.
 */
package com.quadelor.entity;

import com.quadelor.registry.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A small, peaceful flier. It hovers in place between flights, has no gravity and takes no fall
 * damage.
 */
public class MuseEntity extends PathfinderMob {
    public MuseEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        // 20 is the largest turn per tick, in degrees. true makes it hold its height when it has
        // no place to go, so it stays aloft between flights.
        this.moveControl = new FlyingMoveControl(this, 20, true);
    }

    /**
     * Flying speed 0.4 drives it in the air. The 0.2 movement speed is the value used on the
     * ground.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 8.0)
            .add(Attributes.MOVEMENT_SPEED, 0.2)
            .add(Attributes.FLYING_SPEED, 0.4);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // It cannot open closed doors, but it may route through open doorways and across the
        // surface of water.
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        navigation.setCanOpenDoors(false);
        navigation.setCanFloat(true);
        navigation.setCanPassDoors(true);
        return navigation;
    }

    @Override
    protected void registerGoals() {
        // Picks random flight targets away from water, at 1.0 × flying speed. The look goals run
        // when that flight goal leaves the head free.
        this.goalSelector.addGoal(4, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    /**
     * Returning true turns gravity off, so only the move control changes its height.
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
    protected SoundEvent getAmbientSound() {
        return ModSounds.MUSE_AMBIENT.get();
    }

    /**
     * No death sound is overridden, so dying plays the inherited default.
     */
    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.MUSE_HURT.get();
    }
}
