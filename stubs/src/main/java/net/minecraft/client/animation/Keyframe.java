// Stand-in for the host (Minecraft/NeoForge), not the real class: a channel's value at a time, and how to move toward the next one.
package net.minecraft.client.animation;

public record Keyframe(float timestamp, Keyframe.Vec target, AnimationChannel.Interpolation interpolation) {

    /**
     * A keyframe value: radians for rotation, model units for position, factors for scale.
     */
    public record Vec(float x, float y, float z) {
        public static Vec lerp(Vec from, Vec to, float alpha) {
            return new Vec(
                    from.x + (to.x - from.x) * alpha,
                    from.y + (to.y - from.y) * alpha,
                    from.z + (to.z - from.z) * alpha);
        }
    }
}
