// Stand-in for the host (Minecraft), not the real class: whether an animation runs and the tick it started.
package net.minecraft.world.entity;

public class AnimationState {
    private boolean started;
    private int startTick;

    public void start(int tickCount) {
        this.started = true;
        this.startTick = tickCount;
    }

    public void startIfStopped(int tickCount) {
        if (!this.started) {
            start(tickCount);
        }
    }

    public void stop() {
        this.started = false;
    }

    public void animateWhen(boolean condition, int tickCount) {
        if (condition) {
            startIfStopped(tickCount);
        } else {
            stop();
        }
    }

    public boolean isStarted() {
        return this.started;
    }

    /** The tick passed to start; read only while started. */
    public int getStartTick() {
        return this.startTick;
    }
}
