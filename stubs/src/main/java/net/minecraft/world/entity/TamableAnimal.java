// Stand-in for the host (Minecraft), not the real class: an animal a player can tame and own.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Holds tame and sitting flags and the owner's UUID.
 */
public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private UUID ownerUUID;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean isTame() {
        return this.tame;
    }

    public void setTame(boolean tame, boolean applyTamingSideEffects) {
        // The side-effects flag is ignored; Minecraft calls applyTamingSideEffects when it is set.
        this.tame = tame;
    }

    public void tame(Player player) {
        this.setTame(true, true);
        this.setOwnerUUID(player.getUUID());
    }

    public void setOwnerUUID(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    /** The owner while it is in this level, else null. */
    public LivingEntity getOwner() {
        if (this.ownerUUID == null) {
            return null;
        }
        for (Player player : this.level().players()) {
            if (this.ownerUUID.equals(player.getUUID())) {
                return player;
            }
        }
        return null;
    }

    public boolean isOwnedBy(LivingEntity entity) {
        return entity != null && entity.getUUID().equals(this.ownerUUID);
    }

    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Tame", this.tame);
        if (this.ownerUUID != null) {
            // Stored as text here, where Minecraft stores the owner as a UUID.
            tag.putString("Owner", this.ownerUUID.toString());
        }
        tag.putBoolean("Sitting", this.orderedToSit);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.tame = tag.getBoolean("Tame");
        this.ownerUUID = tag.contains("Owner") ? UUID.fromString(tag.getString("Owner")) : null;
        this.orderedToSit = tag.getBoolean("Sitting");
    }
}
