package com.quadelor.entity;

import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModEffects;
import com.quadelor.registry.ModEntities;
import com.quadelor.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.event.EventHooks;

/**
 * A thrown glob of ink. On an entity it deals a little damage and blinds and
 * smudges living targets. When thrown by a {@link BlotEntity} in phase 2 or
 * later and hitting a block, it leaves an {@linkplain CarpetBlock ink splat}
 * on the hit face, but only if the owner may grief
 * ({@link EventHooks#canEntityGrief}).
 */
public class InkGlobEntity extends ThrowableItemProjectile {
    public InkGlobEntity(EntityType<? extends InkGlobEntity> type, Level level) {
        super(type, level);
    }

    public InkGlobEntity(Level level, LivingEntity thrower) {
        super(ModEntities.INK_GLOB.get(), thrower, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.INK_GLOB.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // Any entity hit takes 4 damage, living or not; only the effects below are limited to
        // living targets.
        result.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 4.0F);
        // Only living targets get blindness and the smudged effect (server side).
        if (result.getEntity() instanceof LivingEntity living && !this.level().isClientSide) {
            living.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0), this.getEffectSource());
            living.addEffect(new MobEffectInstance(ModEffects.SMUDGED, 100, 0), this.getEffectSource());
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // super.onHit runs onHitEntity first, so the damage and effects land before the glob is
        // discarded.
        if (!this.level().isClientSide) {
            // Splats come only from a BlotEntity owner at phase 2 or higher. Other owners, or a
            // missing owner, leave just particles.
            if (result.getType() == HitResult.Type.BLOCK && result instanceof BlockHitResult blockHit
                    && this.getOwner() instanceof BlotEntity blot && blot.getPhase() >= 2) {
                // The splat goes in the block in front of the struck face, not into the struck
                // block.
                BlockPos target = blockHit.getBlockPos().relative(blockHit.getDirection());
                if (EventHooks.canEntityGrief(this.level(), this.getOwner())
                        && this.level().getBlockState(target).isAir()
                        && ModBlocks.INK_SPLAT.get().defaultBlockState().canSurvive(this.level(), target)) {
                    this.level().setBlockAndUpdate(target, ModBlocks.INK_SPLAT.get().defaultBlockState());
                }
            }
            ((ServerLevel) this.level()).sendParticles(ParticleTypes.SQUID_INK, this.getX(), this.getY(), this.getZ(), 18, 0.25D, 0.25D, 0.25D, 0.05D);
            // The glob is removed on any hit, block or entity, but only on the server.
            this.discard();
        }
    }
}
