// Stand-in for the host (Minecraft/NeoForge), not the real class: one property of one part, keyed over time.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(AnimationChannel.Target target, Keyframe... keyframes) {

    public interface Target {
        void apply(ModelPart part, Keyframe.Vec value);
    }

    /**
     * Gives the value between keyframes[from] and keyframes[to] at alpha (0 at from, 1 at to).
     */
    public interface Interpolation {
        Keyframe.Vec apply(Keyframe[] keyframes, int from, int to, float alpha);
    }

    /**
     * Animation values are added to (scale: multiplied into) the part's current pose.
     */
    public static class Targets {
        public static final Target POSITION = (part, v) -> part.offsetPos(v.x(), v.y(), v.z());
        public static final Target ROTATION = (part, v) -> part.offsetRotation(v.x(), v.y(), v.z());
    }

    public static class Interpolations {
        public static final Interpolation LINEAR = (keyframes, from, to, alpha) ->
                Keyframe.Vec.lerp(keyframes[from].target(), keyframes[to].target(), alpha);
    }
}
