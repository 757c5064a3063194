// Stand-in for the host (Minecraft), not the real class: a creative tab whose items are listed when the host builds its contents.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final CreativeModeTab.DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems = List.of();

    private CreativeModeTab(CreativeModeTab.Builder builder) {
        this.displayName = builder.displayName;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static CreativeModeTab.Builder builder(CreativeModeTab.Row row, int column) {
        return new CreativeModeTab.Builder(row, column);
    }

    public Component getDisplayName() {
        return this.displayName;
    }

    /** Runs the display-items callback afresh; an item given twice throws IllegalStateException. */
    public void buildContents() {
        List<ItemStack> items = new ArrayList<>();
        this.displayItemsGenerator.accept(new CreativeModeTab.ItemDisplayParameters(), stack -> {
            for (ItemStack present : items) {
                if (ItemStack.isSameItemSameComponents(present, stack)) {
                    throw new IllegalStateException("Item listed twice in tab " + this.displayName.getString()
                            + ": " + stack.getItem().getDescriptionId());
                }
            }
            items.add(stack);
        });
        this.displayItems = Collections.unmodifiableList(items);
    }

    /** The items in the order the callback gave them; empty until buildContents. */
    public List<ItemStack> getDisplayItems() {
        return this.displayItems;
    }

    public enum Row {
        TOP
    }

    /** What the host offers the callback; this host has nothing to offer. */
    public static final class ItemDisplayParameters {
        ItemDisplayParameters() {}
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            this.accept(new ItemStack(item));
        }
    }

    public static class Builder {
        private Component displayName = Component.literal("");
        private CreativeModeTab.DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};

        /** Row and column only place the tab on screen, which this host has not. */
        Builder(CreativeModeTab.Row row, int column) {
        }

        public Builder title(Component title) {
            this.displayName = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            return this;
        }

        public Builder displayItems(CreativeModeTab.DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
