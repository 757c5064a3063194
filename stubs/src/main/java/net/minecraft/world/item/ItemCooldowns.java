// Stand-in for the host (Minecraft), not the real class: per-item use cooldowns, counted down each player tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public void addCooldown(Item item, int ticks) {
        if (ticks > 0) {
            this.remaining.put(item, ticks);
        }
    }

    public boolean isOnCooldown(Item item) {
        return this.remaining.containsKey(item);
    }

    /** One tick passes; cooldowns that reach zero end. */
    public void tick() {
        this.remaining.replaceAll((item, ticks) -> ticks - 1);
        this.remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
