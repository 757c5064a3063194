/*
 * A breedable animal with three looks. The look is a synced integer: finalizeSpawn rolls it for a
 * fresh doodle, getBreedOffspring copies one from the parents, and the save methods store and
 * restore it, so server and client both read the same value through getVariant. Inkberries serve
 * as its food (isFood), the lure for TemptGoal and so the trigger for BreedGoal.
 */
package com.quadelor.entity;

import com.quadelor.registry.ModEntities;
import com.quadelor.registry.ModItems;
import com.quadelor.registry.ModSounds;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class DoodleEntity extends Animal {
    /**
     * Synced so DoodleRenderer can pick the texture; it is also written to and read from the save
     * data as "Variant".
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
        SynchedEntityData.defineId(DoodleEntity.class, EntityDataSerializers.INT);
    /**
     * One per DoodleRenderer texture.
     */
    private static final int VARIANTS = 3;

    public DoodleEntity(EntityType<? extends Animal> type, Level level) {
        // The variant is not set here; it is 0 until finalizeSpawn, breeding or loading sets it.
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Ten health and 0.25 speed; no attack damage, as it never fights.
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 10.0)
            .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // BreedGoal runs only once two doodles are in love after being fed inkberries.
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // Follows a player holding inkberries at 1.1 times its speed; false means sudden player
        // movement does not scare it off.
        this.goalSelector.addGoal(3, new TemptGoal(this, 1.1, Ingredient.of(ModItems.INKBERRIES.get()), false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Every doodle starts at variant 0, and entityData sends later changes to clients.
        builder.define(DATA_VARIANT, 0);
    }

    public int getVariant() {
        // Reads the synced value, so it works on the client for the renderer as well as on the
        // server.
        return this.entityData.get(DATA_VARIANT);
    }

    private void setVariant(int variant) {
        // Private so the look changes only through spawning, breeding or loading.
        this.entityData.set(DATA_VARIANT, variant);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        // Every new doodle, natural, placed or from an egg, rolls one of the three looks. Bred
        // babies skip this and take a parent's look in getBreedOffspring.
        setVariant(this.random.nextInt(VARIANTS));
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(ModItems.INKBERRIES.get());
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // create can return null, so the baby is only set up when one was made; a null is returned
        // as is.
        DoodleEntity baby = ModEntities.DOODLE.get().create(level);
        if (baby != null) {
            // Even odds of either parent's look; a partner that is not a doodle leaves it to this
            // one.
            baby.setVariant(otherParent instanceof DoodleEntity other && this.random.nextBoolean()
                ? other.getVariant() : getVariant());
        }
        return baby;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Written so the rolled look survives a reload; without it a loaded doodle would fall back
        // to 0.
        tag.putInt("Variant", getVariant());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        // A missing "Variant" tag reads as 0, so an older save still gets a valid look.
        super.readAdditionalSaveData(tag);
        // floorMod keeps a stray saved value inside the three textures.
        setVariant(Math.floorMod(tag.getInt("Variant"), VARIANTS));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.DOODLE_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.DOODLE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.DOODLE_DEATH.get();
    }
}
