// Stand-in for the host (Minecraft), not the real class: runs goals by priority, one goal per claimed control.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<GoalSelector.Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, GoalSelector.Entry> lockedFlags = new EnumMap<>(Goal.Flag.class);

    /** Lower numbers come first. */
    public void addGoal(int priority, Goal goal) {
        this.entries.add(new GoalSelector.Entry(priority, goal));
        this.entries.sort(Comparator.comparingInt(GoalSelector.Entry::priority));
    }

    /** With choose, stops goals that cannot go on and starts those that can; then ticks the running ones. */
    public void tick(boolean choose) {
        if (choose) {
            for (GoalSelector.Entry entry : new ArrayList<>(this.entries)) {
                if (entry.running && !entry.goal.canContinueToUse()) {
                    stopGoal(entry);
                }
            }
            for (GoalSelector.Entry entry : new ArrayList<>(this.entries)) {
                // No control can be disabled here, unlike Minecraft's selector, which skips and
                // stops goals that need a disabled control.
                if (entry.running || !canTakeFlags(entry) || !entry.goal.canUse()) {
                    continue;
                }
                for (Goal.Flag flag : entry.goal.getFlags()) {
                    GoalSelector.Entry holder = this.lockedFlags.get(flag);
                    if (holder != null && holder.running) {
                        stopGoal(holder);
                    }
                    this.lockedFlags.put(flag, entry);
                }
                entry.running = true;
                entry.goal.start();
            }
        }
        // Ticks every running goal on each call; Minecraft, on a call that does not choose goals,
        // ticks only those that ask for an update every tick.
        for (GoalSelector.Entry entry : new ArrayList<>(this.entries)) {
            if (entry.running) {
                entry.goal.tick();
            }
        }
    }

    private boolean canTakeFlags(GoalSelector.Entry entry) {
        for (Goal.Flag flag : entry.goal.getFlags()) {
            GoalSelector.Entry holder = this.lockedFlags.get(flag);
            if (holder != null && holder.running
                    && (holder.priority <= entry.priority || !holder.goal.isInterruptable())) {
                return false;
            }
        }
        return true;
    }

    private void stopGoal(GoalSelector.Entry entry) {
        entry.running = false;
        for (Goal.Flag flag : entry.goal.getFlags()) {
            if (this.lockedFlags.get(flag) == entry) {
                this.lockedFlags.remove(flag);
            }
        }
        entry.goal.stop();
    }

    private static final class Entry {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private int priority() {
            return this.priority;
        }
    }
}
