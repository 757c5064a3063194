package com.quadelor.entity;

import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEffects;
import com.quadelor.registry.ModEntities;
import com.quadelor.registry.ModItems;
import com.quadelor.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.event.EventHooks;

/**
 * A thrown ink bomb that bursts where it lands. Living entities within
 * {@link #BURST_RADIUS} (other than the thrower) take damage, blindness and the
 * smudged effect, scaled by how close they were. If the owner may grief
 * ({@link EventHooks#canEntityGrief}), the burst also scatters
 * {@link CarpetBlock ink splats} around the impact point.
 */
public class InkBombEntity extends ThrowableItemProjectile {
    private static final double BURST_RADIUS = 3.5D;

    public InkBombEntity(EntityType<? extends InkBombEntity> type, Level level) {
        super(type, level);
    }

    public InkBombEntity(Level level, LivingEntity thrower) {
        super(ModEntities.INK_BOMB.get(), thrower, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.INK_BOMB.get();
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (this.level().isClientSide) {
            return;
        }

        ServerLevel level = (ServerLevel) this.level();

        // Burst sound and a cloud of ink.
        level.playSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.INK_BOMB_BURST.get(), SoundSource.NEUTRAL, 1.2F, 0.9F + this.random.nextFloat() * 0.2F);
        level.sendParticles(ParticleTypes.SQUID_INK, this.getX(), this.getY() + 0.3D, this.getZ(), 90, 1.4D, 1.0D, 1.4D, 0.12D);
        level.sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY() + 0.3D, this.getZ(), 1, 0.0D, 0.0D, 0.0D, 0.0D);

        // The box is a cube around the bomb; the distance check below trims it to a sphere of the
        // same radius.
        for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(BURST_RADIUS))) {
            // With no owner, this test never matches, so every living entity in range is hit.
            // Entities unaffected by potions skip the damage too.
            if (living == this.getOwner() || !living.isAffectedByPotions()) {
                continue;
            }
            double dist = Math.sqrt(this.distanceToSqr(living));
            if (dist >= BURST_RADIUS) {
                continue;
            }
            // The effect falls off linearly: at 1.75 blocks, proximity is 0.5, giving 1 damage, 40
            // ticks of blindness and 80 ticks of smudged. Near the edge, durations truncate to 0.
            double proximity = 1.0D - dist / BURST_RADIUS;
            living.hurt(this.damageSources().thrown(this, this.getOwner()), (float) (2.0D * proximity));
            living.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, (int) (80.0D * proximity), 0), this.getEffectSource());
            living.addEffect(new MobEffectInstance(ModEffects.SMUDGED, (int) (160.0D * proximity), 0), this.getEffectSource());
        }

        // A scatter of ink splats where it broke, if the owner may leave marks at all.
        if (EventHooks.canEntityGrief(level, this.getOwner())) {
            BlockPos origin = this.blockPosition();
            for (int i = 0; i < 12; i++) {
                // Each axis offset is -3 to 3 horizontally and -1 to 1 vertically. The 12 tries
                // may repeat a spot, and only air that can hold a splat is filled.
                BlockPos target = origin.offset(
                        this.random.nextInt(7) - 3,
                        this.random.nextInt(3) - 1,
                        this.random.nextInt(7) - 3);
                if (level.getBlockState(target).isAir() && ModBlocks.INK_SPLAT.get().defaultBlockState().canSurvive(level, target)) {
                    level.setBlockAndUpdate(target, ModBlocks.INK_SPLAT.get().defaultBlockState());
                }
            }
        }

        // The bomb is removed only on the server, after every effect has been applied.
        this.discard();
    }
}
