// Stand-in for the host (Minecraft/NeoForge), not the real class: keyframe value helpers and applying a definition to a model.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;

public class KeyframeAnimations {

    /**
     * Poses the model's parts, by name, at the given time. Looping definitions wrap the time;
     * others hold their last frame. Parts the model lacks are skipped.
     */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, float elapsedSeconds) {
        float time = getElapsedSeconds(definition, elapsedSeconds);
        definition.boneAnimations().forEach((bone, channels) ->
                model.getAnyDescendantWithName(bone).ifPresent(part -> channels.forEach(channel -> {
                    Keyframe[] keyframes = channel.keyframes();
                    if (keyframes.length == 0) {
                        return;
                    }
                    int to = 0;
                    while (to < keyframes.length && keyframes[to].timestamp() <= time) {
                        to++;
                    }
                    int from = Math.max(0, to - 1);
                    to = Math.min(keyframes.length - 1, to);
                    float span = keyframes[to].timestamp() - keyframes[from].timestamp();
                    float alpha = span > 0.0F ? (time - keyframes[from].timestamp()) / span : 0.0F;
                    Keyframe.Vec value = keyframes[to].interpolation().apply(keyframes, from, to, Math.max(0.0F, Math.min(1.0F, alpha)));
                    channel.target().apply(part, value);
                })));
    }

    private static float getElapsedSeconds(AnimationDefinition definition, float elapsedSeconds) {
        float length = definition.lengthInSeconds();
        if (definition.looping() && length > 0.0F) {
            return elapsedSeconds % length;
        }
        return Math.min(elapsedSeconds, length);
    }

    public static Keyframe.Vec posVec(float x, float y, float z) {
        return new Keyframe.Vec(x, y, z);
    }

    public static Keyframe.Vec degreeVec(float xDegrees, float yDegrees, float zDegrees) {
        float toRadians = (float) (Math.PI / 180.0);
        return new Keyframe.Vec(xDegrees * toRadians, yDegrees * toRadians, zDegrees * toRadians);
    }
}
