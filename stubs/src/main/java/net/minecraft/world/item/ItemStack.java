// Stand-in for the host (Minecraft), not the real class: a count of one item with damage and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private int damage;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components());
    }

    public boolean isEmpty() {
        return this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public boolean is(Item item) {
        return this.getItem() == item;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        this.setCount(this.count + amount);
    }

    public void shrink(int amount) {
        this.grow(-amount);
    }

    public int getMaxStackSize() {
        return this.getItem().getMaxStackSize();
    }

    public ItemStack copy() {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.damage = this.damage;
        copy.components.clear();
        copy.components.putAll(this.components);
        return copy;
    }

    /** Same item and same components; counts may differ. */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    // ── Damage ──

    public int getDamageValue() {
        return this.damage;
    }

    public void setDamageValue(int damage) {
        this.damage = Math.max(0, damage);
    }

    public int getMaxDamage() {
        return this.getItem().getMaxDamage();
    }

    /** Has a durability and no UNBREAKABLE component. */
    public boolean isDamageableItem() {
        return !this.isEmpty() && this.getMaxDamage() > 0 && !this.has(DataComponents.UNBREAKABLE);
    }

    /**
     * Wears the stack by amount. A creative player takes no wear. When the damage reaches the
     * maximum the stack breaks: one is used up and the next starts undamaged.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!this.isDamageableItem() || amount <= 0) {
            return;
        }
        if (entity != null && entity.hasInfiniteMaterials()) {
            return;
        }
        int newDamage = this.damage + amount;
        if (newDamage >= this.getMaxDamage()) {
            this.shrink(1);
            this.damage = 0;
        } else {
            this.damage = newDamage;
        }
    }

    // ── Data components ──

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) this.components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        if (value == null) {
            return (T) this.components.remove(type);
        }
        return (T) this.components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) {
        return (T) this.components.remove(type);
    }

    public boolean has(DataComponentType<?> type) {
        return this.components.containsKey(type);
    }

    // ── Use, as the host's hand runs it ──

    /** Uses the item on a block; an item on cooldown does nothing. */
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        if (player != null && player.getCooldowns().isOnCooldown(this.getItem())) {
            return InteractionResult.PASS;
        }
        return this.getItem().useOn(context);
    }

    /** Uses the item in the air; an item on cooldown does nothing. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (player.getCooldowns().isOnCooldown(this.getItem())) {
            return InteractionResultHolder.pass(this);
        }
        return this.getItem().use(level, player, hand);
    }

    @Override
    public String toString() {
        return this.getCount() + " " + this.getItem().getDescriptionId();
    }
}
