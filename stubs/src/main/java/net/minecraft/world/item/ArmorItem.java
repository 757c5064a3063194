// Stand-in for the host (Minecraft), not the real class: a piece of armour of some material.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final ArmorItem.Type type;

    public ArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    /** Defence from the material for this piece's slot. */
    public int getDefense() {
        return this.material.value().getDefense(this.type);
    }

    /**
     * Durability is a base value times the slot's factor: helmet 11, chestplate 16, leggings 15,
     * boots 13 (BODY, animal armour, uses the chestplate's).
     */
    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11),
        CHESTPLATE(EquipmentSlot.CHEST, 16),
        LEGGINGS(EquipmentSlot.LEGS, 15),
        BOOTS(EquipmentSlot.FEET, 13),
        BODY(EquipmentSlot.BODY, 16);

        private final int durabilityFactor;

        Type(EquipmentSlot slot, int durabilityFactor) {
            this.durabilityFactor = durabilityFactor;
        }

        public int getDurability(int base) {
            return base * this.durabilityFactor;
        }
    }
}
