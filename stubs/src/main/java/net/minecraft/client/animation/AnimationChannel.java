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
        public static final Target SCALE = (part, v) -> part.offsetScale(v.x(), v.y(), v.z());
    }

    public static class Interpolations {
        public static final Interpolation LINEAR = (keyframes, from, to, alpha) ->
                Keyframe.Vec.lerp(keyframes[from].target(), keyframes[to].target(), alpha);

        /**
         * A smooth curve through the keyframes before and after the pair, ends clamped to the channel.
         */
        public static final Interpolation CATMULLROM = (keyframes, from, to, alpha) -> {
            Keyframe.Vec p0 = keyframes[Math.max(0, from - 1)].target();
            Keyframe.Vec p1 = keyframes[from].target();
            Keyframe.Vec p2 = keyframes[to].target();
            Keyframe.Vec p3 = keyframes[Math.min(keyframes.length - 1, to + 1)].target();
            return new Keyframe.Vec(
                    catmullRom(alpha, p0.x(), p1.x(), p2.x(), p3.x()),
                    catmullRom(alpha, p0.y(), p1.y(), p2.y(), p3.y()),
                    catmullRom(alpha, p0.z(), p1.z(), p2.z(), p3.z()));
        };

        private static float catmullRom(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2.0F * p1 + (p2 - p0) * t
                    + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t
                    + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
        }
    }
}
