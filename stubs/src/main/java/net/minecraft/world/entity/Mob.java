// Stand-in for the host (Minecraft), not the real class: a living entity run by goal selectors, navigation and a move control.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;

/**
 * Runs target and goal selectors, navigation and the move control each server tick after a despawn
 * check, with far fewer rules than Minecraft's Mob.
 */
public abstract class Mob extends LivingEntity {
    /** Beyond this distance from every player a mob that may despawn is removed. */
    private static final double DESPAWN_DISTANCE = 128.0;

    protected MoveControl moveControl;
    protected PathNavigation navigation;
    protected final GoalSelector goalSelector;
    protected final GoalSelector targetSelector;
    protected int xpReward;
    private LivingEntity target;
    private boolean persistenceRequired;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.goalSelector = new GoalSelector();
        this.targetSelector = new GoalSelector();
        this.moveControl = new MoveControl(this);
        this.navigation = this.createNavigation(level);
        if (level != null && !level.isClientSide) {
            this.registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes()
            .add(Attributes.FOLLOW_RANGE, 16.0)
            .add(Attributes.ATTACK_KNOCKBACK);
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return this.navigation;
    }

    public MoveControl getMoveControl() {
        return this.moveControl;
    }

    public LivingEntity getTarget() {
        return this.target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    /** No pathfinding here, so the malus changes nothing. */
    public void setPathfindingMalus(PathType type, float malus) {
    }

    public void setPersistenceRequired() {
        this.persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return this.persistenceRequired;
    }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return true;
    }

    /** Called once before a new mob joins the level; returns the group data for the next one. */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
            SpawnGroupData spawnGroupData) {
        // Returns the group data untouched; Minecraft also adds a random follow range bonus and
        // may make the mob left-handed.
        return spawnGroupData;
    }

    /** The melee hit: ATTACK_DAMAGE through a mob-attack damage source. */
    public boolean doHurtTarget(Entity target) {
        // Only the attribute damage is dealt; Minecraft adds enchantment damage, knockback and
        // fire aspect.
        float damage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean hurt = target.hurt(this.damageSources().mobAttack(this), damage);
        if (hurt) {
            this.setLastHurtMob(target);
        }
        return hurt;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (!this.isAlive()) {
            return InteractionResult.PASS;
        }
        return this.mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // --- sound ---

    protected SoundEvent getAmbientSound() {
        return null;
    }

    public int getAmbientSoundInterval() {
        return 80;
    }

    public void playAmbientSound() {
        this.playSound(this.getAmbientSound(), this.getSoundVolume(), this.getVoicePitch());
    }

    // --- ticking ---

    @Override
    public void baseTick() {
        super.baseTick();
        if (this.isAlive() && this.random.nextInt(1000) < this.ambientSoundTime++) {
            this.ambientSoundTime = -this.getAmbientSoundInterval();
            this.playAmbientSound();
        }
    }

    /** Target and goal selectors, then navigation and the move control. */
    @Override
    protected void serverAiStep() {
        this.checkDespawn();
        if (this.isRemoved()) {
            return;
        }
        // Goals are re-chosen every other tick, as reducedTickDelay assumes; running goals tick every tick.
        boolean choose = (this.tickCount + this.getId()) % 2 == 0;
        this.targetSelector.tick(choose);
        this.goalSelector.tick(choose);
        this.navigation.tick();
        this.moveControl.tick();
    }

    protected void checkDespawn() {
        if (this.persistenceRequired) {
            return;
        }
        // Only the fixed 128-block cutoff applies, and with no players nothing despawns; Minecraft
        // also despawns at random beyond 32 blocks and in peaceful difficulty.
        double nearest = -1.0;
        for (Player player : this.level().players()) {
            double distance = player.distanceToSqr(this);
            if (nearest < 0.0 || distance < nearest) {
                nearest = distance;
            }
        }
        if (nearest > DESPAWN_DISTANCE * DESPAWN_DISTANCE && this.removeWhenFarAway(nearest)) {
            this.discard();
        }
    }

    // --- save and load ---

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PersistenceRequired", this.persistenceRequired);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.persistenceRequired = tag.getBoolean("PersistenceRequired");
    }
}
