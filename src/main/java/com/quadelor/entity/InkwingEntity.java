package com.quadelor.entity;

import com.quadelor.registry.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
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
 * A small ambient flier. Unlike the other fliers it keeps its gravity: with nowhere to fly, the
 * {@link FlyingMoveControl} lets it drop and it settles on the ground, where InkwingModel folds
 * its wings.
 */
public class InkwingEntity extends PathfinderMob {
    /**
     * Runs while the inkwing is off the ground; InkwingModel plays the flight from it.
     */
    public final AnimationState flyAnimationState = new AnimationState();

    public InkwingEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        // false: it does not hover in place when it has no wanted position, so it comes down.
        this.moveControl = new FlyingMoveControl(this, 10, false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 6.0)
            .add(Attributes.MOVEMENT_SPEED, 0.25)
            .add(Attributes.FLYING_SPEED, 0.6);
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
        this.goalSelector.addGoal(4, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Kept on both sides, so the state matches onGround() wherever it is read.
        this.flyAnimationState.animateWhen(!this.onGround(), this.tickCount);
        // One flap sound every 15 ticks while airborne, from the server only.
        if (!this.level().isClientSide && !this.onGround() && this.tickCount % 15 == 0) {
            this.playSound(ModSounds.INKWING_FLAP.get(), 0.4F, 1.0F);
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.INKWING_AMBIENT.get();
    }
}
