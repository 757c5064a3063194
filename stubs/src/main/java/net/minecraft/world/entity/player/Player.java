// Stand-in for the host (Minecraft), not the real class: a player with inventory, abilities, cooldowns and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /** Every message displayClientMessage was given, oldest first. */
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    /** A player's base: health and speed of any living thing, fist damage 1, attack speed 4. */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED, 4.0);
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public Abilities getAbilities() {
        return this.abilities;
    }

    public ItemCooldowns getCooldowns() {
        return this.cooldowns;
    }

    @Override
    public boolean hasInfiniteMaterials() {
        return this.abilities.instabuild;
    }

    /** Sneaking makes a use a secondary use. */
    public boolean isSecondaryUseActive() {
        return this.isShiftKeyDown();
    }

    /** Kept in messages; overlay (action bar) or chat makes no difference here. */
    public void displayClientMessage(Component message, boolean overlay) {
        this.messages.add(message);
    }

    @Override
    public Component getName() {
        return Component.literal(this.name);
    }

    /** The main hand is the inventory's selected slot. */
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) {
            return this.inventory.getSelected();
        }
        return super.getItemBySlot(slot);
    }

    @Override
    public void setItemBySlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            this.inventory.items.set(this.inventory.selected, stack);
        } else {
            super.setItemBySlot(slot, stack);
        }
    }

    @Override
    public void tick() {
        super.tick();
        this.cooldowns.tick();
    }

    /**
     * A melee hit: ATTACK_DAMAGE plus the held item's damage modifier. On a hit the held item's
     * hurtEnemy runs.
     */
    public void attack(Entity target) {
        ItemStack weapon = this.getMainHandItem();
        double damage = this.getAttributeValue(Attributes.ATTACK_DAMAGE)
                + weapon.getItem().getDefaultAttributeModifiers().amount(Attributes.ATTACK_DAMAGE);
        boolean hit = target.hurt(this.damageSources().playerAttack(this), (float) damage);
        if (hit && target instanceof LivingEntity living) {
            weapon.getItem().hurtEnemy(weapon, living, this);
        }
    }
}
