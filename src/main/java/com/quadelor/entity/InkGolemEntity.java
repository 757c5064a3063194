/*
 * A melee defender built on PathfinderMob, not Monster, so monster targeting aimed at the Monster
 * class does not pick it up through that type. It adds ATTACK_DAMAGE itself, chases whatever its
 * two target goals choose with MeleeAttackGoal, and doHurtTarget plays an attack sound after each
 * blow that lands.
 */
package com.quadelor.entity;

import com.quadelor.registry.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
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
 * The guardian the Architect's Quill builds from a blank canvas over an ink block. It only comes
 * from that summon (MISC category), fights monsters near it and whoever hurts it, and
 * {@linkplain #removeWhenFarAway never despawns}.
 */
public class InkGolemEntity extends PathfinderMob {
    public InkGolemEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Mob.createMobAttributes has no ATTACK_DAMAGE, so it must be added here for melee hits to
        // deal 12; knockback resistance 1.0 makes it immune to knockback.
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 80.0)
            .add(Attributes.MOVEMENT_SPEED, 0.25)
            .add(Attributes.ATTACK_DAMAGE, 12.0)
            .add(Attributes.FOLLOW_RANGE, 16.0)
            .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Priority 1 outranks everything except swimming, and true keeps it chasing a target it
        // can no longer see.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0, true));
        // Modifier 0.6 makes idle wandering slow, 0.25 times 0.6 is 0.15.
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // Whoever hurts it comes first, a player included; otherwise the nearest monster.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Matches any subclass of Monster, this mod's Blot and Charcoal Brute among them, and only
        // those it can see.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Monster.class, true));
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hurt = super.doHurtTarget(target);
        // Plays the sound only when the superclass reports the blow hurt the target.
        if (hurt) {
            this.playSound(ModSounds.INK_GOLEM_ATTACK.get(), 1.0F, 1.0F);
        }
        return hurt;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Built by a player, so it stays however far they go.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.INK_GOLEM_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.INK_GOLEM_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.INK_GOLEM_DEATH.get();
    }
}
