/*
 * Sets up a ground melee monster that uses the base doHurtTarget and has three sounds of its own.
 * Its target comes from one of two places. The target selector supplies one: first whatever hurt
 * it, then the nearest visible player within 24 blocks. Outside code can also set the target
 * directly. MeleeAttackGoal then walks to that target and strikes it.
 */
package com.quadelor.entity;

import com.quadelor.registry.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A small melee monster that hunts players. The {@link IllustratorEntity} summons these and sets
 * their target itself, so a summoned scribble starts the chase at once.
 */
public class ScribbleEntity extends Monster {
    public ScribbleEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Health 12, speed 0.3 and damage 3. FOLLOW_RANGE 24 limits both the search for a player and
     * how far a held target may get.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 12.0)
            .add(Attributes.MOVEMENT_SPEED, 0.3)
            .add(Attributes.ATTACK_DAMAGE, 3.0)
            .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected void registerGoals() {
        // Priority 0 makes it swim up before any chase or stroll.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // false: the chase drops once the target is out of sight, unlike the bosses' melee goals.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, false));
        // It wanders at 0.8 × 0.3 = 0.24. The chase above runs at 1.2 × 0.3 = 0.36.
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // Being hurt outranks the player search, so a hunting scribble turns on whatever struck
        // it.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // true means a player must be in sight to be chosen.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.SCRIBBLE_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.SCRIBBLE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.SCRIBBLE_DEATH.get();
    }
}
