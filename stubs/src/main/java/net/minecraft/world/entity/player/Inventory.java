// Stand-in for the host (Minecraft), not the real class: a player's 36 main slots; the selected hotbar slot is the main hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int INVENTORY_SIZE = 36;

    /** Slots 0-8 are the hotbar. */
    public final List<ItemStack> items;
    /** The hotbar slot held in the main hand. */
    public int selected;

    public Inventory(Player player) {
        ItemStack[] slots = new ItemStack[INVENTORY_SIZE];
        Arrays.fill(slots, ItemStack.EMPTY);
        this.items = Arrays.asList(slots);
    }

    public ItemStack getSelected() {
        return this.items.get(this.selected);
    }

    /**
     * Adds the stack, first onto matching stacks, then into empty slots. The given stack is
     * shrunk by what was taken; returns true when all of it fitted.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        for (ItemStack present : this.items) {
            if (stack.isEmpty()) {
                return true;
            }
            if (!present.isEmpty() && ItemStack.isSameItemSameComponents(present, stack)
                    && present.getCount() < present.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), present.getMaxStackSize() - present.getCount());
                present.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int slot = 0; slot < INVENTORY_SIZE && !stack.isEmpty(); slot++) {
            if (this.items.get(slot).isEmpty()) {
                ItemStack placed = stack.copy();
                placed.setCount(Math.min(stack.getCount(), stack.getMaxStackSize()));
                this.items.set(slot, placed);
                stack.shrink(placed.getCount());
            }
        }
        return stack.isEmpty();
    }

    public int countItem(Item item) {
        int total = 0;
        for (ItemStack stack : this.items) {
            if (stack.is(item)) {
                total += stack.getCount();
            }
        }
        return total;
    }
}
