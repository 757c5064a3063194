/*
 * A passive mob: it has goals only in goalSelector and none in targetSelector, so nothing ever
 * gives it a target to chase or attack, and its only overridden behaviour is which sounds it
 * plays.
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A small, peaceful inhabitant of the Hamlet: it wanders and looks at players, nothing more.
 */
public class BookwyrmEntity extends PathfinderMob {
    public BookwyrmEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /**
     * Mob.createMobAttributes adds no attack damage, unlike the Monster attribute set; 8 health is
     * four hearts.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 8.0)
            .add(Attributes.MOVEMENT_SPEED, 0.2);
    }

    @Override
    protected void registerGoals() {
        // Priority 0 outranks every other goal, so in water it swims up before doing anything
        // else.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Modifier 1.0 keeps the base 0.2 speed while wandering, and picks spots away from water.
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        // Turns to face a player within 6 blocks.
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.BOOKWYRM_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.BOOKWYRM_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.BOOKWYRM_DEATH.get();
    }
}
