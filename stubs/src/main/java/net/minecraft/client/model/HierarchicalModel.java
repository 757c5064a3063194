// Stand-in for the host (Minecraft/NeoForge), not the real class: a model with one root part, playing keyframe animations on its parts.
package net.minecraft.client.model;

import java.util.Optional;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {

    public abstract ModelPart root();

    /**
     * "root" is the root itself; any other name is the first part found with a child of that name.
     */
    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        if (name.equals("root")) {
            return Optional.of(this.root());
        }
        return this.root().getAllParts()
                .filter(part -> part.hasChild(name))
                .findFirst()
                .map(part -> part.getChild(name));
    }

    protected void animate(AnimationState animationState, AnimationDefinition definition, float ageInTicks) {
        this.animate(animationState, definition, ageInTicks, 1.0F);
    }

    /**
     * Plays the definition at the state's elapsed time, (ageInTicks - start tick) / 20 seconds
     * times speed. A state that is not started moves nothing.
     */
    protected void animate(AnimationState animationState, AnimationDefinition definition, float ageInTicks, float speed) {
        if (!animationState.isStarted()) {
            return;
        }
        float elapsedSeconds = (ageInTicks - animationState.getStartTick()) / 20.0F * speed;
        KeyframeAnimations.animate(this, definition, Math.max(0.0F, elapsedSeconds));
    }
}
