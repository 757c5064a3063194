// Stand-in for the host (Minecraft), not the real class: a boss bar's name and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component name;
    protected float progress = 1.0F;

    /**
     * Color and overlay are dropped here, whereas the game's BossEvent stores and exposes them.
     */
    public BossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        this.name = name;
    }

    public Component getName() {
        return this.name;
    }

    public void setName(Component name) {
        this.name = name;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public BossEvent setDarkenScreen(boolean darkenScreen) {
        return this;
    }

    public enum BossBarColor {
        WHITE
    }

    public enum BossBarOverlay {
        NOTCHED_10
    }
}
