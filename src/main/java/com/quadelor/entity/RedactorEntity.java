/*
 * Defines a ground melee monster. It targets whoever hurt it, otherwise the nearest visible player
 * within 32 blocks, and chases that target even out of sight. Each landed blow plays its own
 * sound. FloatGoal keeps it swimming in water, and it strolls or looks around when it has no
 * target.
 */
package com.quadelor.entity;

import com.quadelor.registry.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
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

public class RedactorEntity extends Monster {
    public RedactorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * 30 health, 5 damage and 32 follow range are the largest of the three melee mobs here. The
     * papercut has 8, 2 and 20, and the scribble has 12, 3 and 24.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 30.0)
            .add(Attributes.MOVEMENT_SPEED, 0.27)
            .add(Attributes.ATTACK_DAMAGE, 5.0)
            .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // A multiplier of 1.1 on a speed of 0.27 gives a chase speed of about 0.297. true keeps it
        // pursuing a target it cannot see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.1, true));
        // Strolls at 0.8 × 0.27 ≈ 0.216 when it has no target.
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        // It watches players from 12 blocks away, farther than the 8 blocks of the marginalia,
        // muse, papercut and scribble.
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // The redact sound depends on super's result. The value is returned unchanged, so callers
        // see whether the blow really landed.
        boolean hurt = super.doHurtTarget(target);
        // Only a landed blow is struck through.
        if (hurt) {
            this.playSound(ModSounds.REDACTOR_REDACT.get(), 1.0F, 1.0F);
        }
        return hurt;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.REDACTOR_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.REDACTOR_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.REDACTOR_DEATH.get();
    }
}
