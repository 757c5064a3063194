// Stand-in for the host (Minecraft), not the real class: health, attributes, effects, held items, item use, death, walking physics.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Keeps health, effects, equipment and item use, and ticks them before thinking and moving; much
 * of Minecraft's LivingEntity is left out, with no armor, knockback, loot or saving of effects.
 */
public abstract class LivingEntity extends Entity {
    /** Ticks a dead entity stays in the level before it is removed. */
    private static final int DEATH_TICKS = 20;
    private static final double GRAVITY = 0.08;

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    public int deathTime;
    public int hurtTime;
    public int invulnerableTime;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    protected boolean jumping;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) {
            throw new IllegalStateException("No attribute supplier for entity type " + type);
        }
        this.attributes = new AttributeMap(supplier);
        this.health = this.getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
            .add(Attributes.MAX_HEALTH)
            .add(Attributes.KNOCKBACK_RESISTANCE)
            .add(Attributes.MOVEMENT_SPEED)
            .add(Attributes.ARMOR)
            .add(Attributes.ARMOR_TOUGHNESS);
    }

    // --- attributes and health ---

    /** Null when this entity's type has no such attribute. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return this.attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return this.attributes.getValue(attribute);
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Mth.clamp(health, 0.0F, this.getMaxHealth());
    }

    public float getMaxHealth() {
        return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return this.health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !this.isRemoved() && this.health > 0.0F;
    }

    @Override
    public boolean isPickable() {
        return !this.isRemoved();
    }

    @Override
    public float maxUpStep() {
        return 0.6F;
    }

    // --- damage and death ---

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.level().isClientSide || this.isDeadOrDying() || this.isRemoved()) {
            return false;
        }
        // Within the second half of the invulnerable time only damage above the last hit counts.
        if (this.invulnerableTime > 10) {
            if (amount <= this.lastHurt) {
                return false;
            }
            this.actuallyHurt(source, amount - this.lastHurt);
            this.lastHurt = amount;
        } else {
            this.lastHurt = amount;
            this.invulnerableTime = 20;
            this.hurtTime = 10;
            this.actuallyHurt(source, amount);
        }
        if (source.getEntity() instanceof LivingEntity attacker && attacker != this) {
            this.setLastHurtByMob(attacker);
        }
        if (this.isDeadOrDying()) {
            this.playSound(this.getDeathSound(), this.getSoundVolume(), this.getVoicePitch());
            this.die(source);
        } else {
            this.playSound(this.getHurtSound(source), this.getSoundVolume(), this.getVoicePitch());
        }
        return true;
    }

    /**
     * Takes the raw amount off health, where Minecraft first lowers it for armor, enchantments and
     * absorption.
     */
    protected void actuallyHurt(DamageSource source, float amount) {
        this.setHealth(this.health - amount);
    }

    /**
     * Only marks death and sends entity event 3; Minecraft also drops the entity's loot here.
     */
    public void die(DamageSource source) {
        if (this.isRemoved() || this.dead) {
            return;
        }
        this.dead = true;
        this.health = 0.0F;
        this.level().broadcastEntityEvent(this, (byte) 3);
    }

    @Override
    public void kill() {
        if (!this.dead) {
            this.health = 0.0F;
            this.die(this.damageSources().genericKill());
        }
    }

    @Override
    public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source) {
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            this.hurt(source, damage);
            return true;
        }
        return false;
    }

    protected void tickDeath() {
        this.deathTime++;
        if (this.deathTime >= DEATH_TICKS && !this.isRemoved()) {
            this.discard();
        }
    }

    public LivingEntity getLastHurtByMob() {
        return this.lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return this.lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = this.tickCount;
    }

    /**
     * Does nothing here; Minecraft records the mob last hurt and when.
     */
    public void setLastHurtMob(Entity entity) {
    }

    /**
     * Null here and in getDeathSound, where Minecraft's LivingEntity gives its generic hurt and
     * death sounds.
     */
    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public float getVoicePitch() {
        return (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F;
    }

    // --- effects ---

    public boolean isAffectedByPotions() {
        return true;
    }

    public boolean canBeAffected(MobEffectInstance instance) {
        return this.isAffectedByPotions();
    }

    public boolean addEffect(MobEffectInstance instance) {
        return this.addEffect(instance, null);
    }

    /** Adds it or strengthens the one already there; its attribute modifiers apply at once. */
    public boolean addEffect(MobEffectInstance instance, Entity source) {
        if (!this.canBeAffected(instance)) {
            return false;
        }
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance existing = this.activeEffects.get(effect);
        if (existing == null) {
            this.activeEffects.put(effect, instance);
            effect.addAttributeModifiers(this.attributes, instance.getAmplifier());
            return true;
        }
        if (existing.update(instance)) {
            effect.removeAttributeModifiers(this.attributes);
            effect.addAttributeModifiers(this.attributes, existing.getAmplifier());
            return true;
        }
        return false;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return this.activeEffects.containsKey(effect.value());
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return this.activeEffects.get(effect.value());
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return Collections.unmodifiableCollection(this.activeEffects.values());
    }

    protected void tickEffects() {
        List<MobEffect> expired = new ArrayList<>();
        for (Map.Entry<MobEffect, MobEffectInstance> entry : this.activeEffects.entrySet()) {
            if (!entry.getValue().tick()) {
                expired.add(entry.getKey());
            }
        }
        for (MobEffect effect : expired) {
            this.activeEffects.remove(effect);
            effect.removeAttributeModifiers(this.attributes);
        }
    }

    // --- held items and item use ---

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemBySlot(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.getItemBySlot(getSlotForHand(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.setItemBySlot(getSlotForHand(hand), stack);
    }

    public ItemStack getMainHandItem() {
        return this.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    /** Players override this for creative mode. */
    public boolean hasInfiniteMaterials() {
        return false;
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = this.getItemInHand(hand);
        if (stack.isEmpty() || this.isUsingItem()) {
            return;
        }
        this.useItem = stack;
        this.useItemRemaining = stack.getItem().getUseDuration(stack, this);
        this.usedItemHand = hand;
    }

    public boolean isUsingItem() {
        return !this.useItem.isEmpty();
    }

    public void stopUsingItem() {
        this.useItem = ItemStack.EMPTY;
        this.useItemRemaining = 0;
    }

    /** Counts the use down; at zero the item finishes and its result goes into the hand. */
    protected void updatingUsingItem() {
        if (!this.isUsingItem()) {
            return;
        }
        if (this.getItemInHand(this.usedItemHand) != this.useItem) {
            this.stopUsingItem();
            return;
        }
        if (--this.useItemRemaining <= 0 && !this.level().isClientSide) {
            ItemStack used = this.useItem;
            ItemStack result = used.getItem().finishUsingItem(used, this.level(), this);
            InteractionHand hand = this.usedItemHand;
            this.stopUsingItem();
            this.setItemInHand(hand, result);
        }
    }

    // --- sight ---

    /** True when no block collision shape lies between the two eyes. */
    public boolean hasLineOfSight(Entity other) {
        if (other.level() != this.level()) {
            return false;
        }
        Vec3 from = this.getEyePosition();
        Vec3 to = other.getEyePosition();
        if (from.distanceToSqr(to) > 128.0 * 128.0) {
            return false;
        }
        return clipBlocks(this.level(), from, to) == null;
    }

    /** The nearest point where the segment enters a block collision shape, or null. */
    static Vec3 clipBlocks(Level level, Vec3 from, Vec3 to) {
        double length = from.distanceTo(to);
        // Samples the segment at most 0.25 blocks apart (a 1-block segment gives 4 steps, 5
        // points) and tests each new block reached, where Minecraft's ray trace visits every block
        // crossed.
        int steps = Math.max(1, (int) Math.ceil(length / 0.25));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.containing(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t,
                from.z + (to.z - from.z) * t);
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            BlockState state = level.getBlockState(pos);
            if (state.isAir()) {
                continue;
            }
            VoxelShape shape = state.getCollisionShape(level, pos);
            for (AABB box : shape.toAabbs()) {
                var hit = box.move(pos).clip(from, to);
                if (hit.isPresent()) {
                    return hit.get();
                }
            }
        }
        return null;
    }

    // --- ticking ---

    @Override
    public void baseTick() {
        super.baseTick();
        if (this.invulnerableTime > 0) {
            this.invulnerableTime--;
        }
        if (this.hurtTime > 0) {
            this.hurtTime--;
        }
        if (!this.level().isClientSide) {
            this.tickEffects();
        }
        if (this.isDeadOrDying() && !this.isRemoved()) {
            this.tickDeath();
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (this.isRemoved()) {
            return;
        }
        this.updatingUsingItem();
        this.aiStep();
    }

    /** Thinks (on the server, while alive), then moves. */
    public void aiStep() {
        if (!this.level().isClientSide && !this.isDeadOrDying()) {
            this.serverAiStep();
        }
        if (this.jumping && this.onGround()) {
            this.jumpFromGround();
        }
        this.travel();
    }

    protected void serverAiStep() {
    }

    public void jumpFromGround() {
        Vec3 motion = this.getDeltaMovement();
        // Sets a fixed vertical speed of 0.42 and keeps x and z; Minecraft derives it from jump
        // strength and jump boost and adds a push when sprinting.
        this.setDeltaMovement(motion.x, 0.42, motion.z);
    }

    /** Moves by the current motion, then applies gravity (unless isNoGravity) and drag. */
    protected void travel() {
        if (this.isRemoved()) {
            return;
        }
        this.move(this.getDeltaMovement());
        Vec3 motion = this.getDeltaMovement();
        // Ignores the block underfoot, movement input and the speed attribute: 0.546 is 0.6 times
        // 0.91, ordinary ground, where Minecraft uses each block's own friction.
        double friction = this.onGround() ? 0.546 : 0.91;
        double motionY = this.isNoGravity() ? motion.y * 0.91 : (motion.y - GRAVITY) * 0.98;
        this.setDeltaMovement(motion.x * friction, motionY, motion.z * friction);
    }

    // --- save and load ---

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        // Only health and death time are saved; Minecraft also saves effects and attributes, so
        // effects are lost on reload here.
        tag.putFloat("Health", this.health);
        tag.putInt("DeathTime", this.deathTime);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) {
            this.setHealth(tag.getFloat("Health"));
        }
        this.deathTime = tag.getInt("DeathTime");
    }
}
