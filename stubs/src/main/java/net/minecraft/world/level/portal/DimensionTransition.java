// Stand-in for the host (Minecraft), not the real class: where an entity changing dimension goes, and what runs after.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot,
        PostDimensionTransition postDimensionTransition) {

    /** Records the portal travel sound (level event 1032) in the level the entity arrived in. */
    public static final PostDimensionTransition PLAY_PORTAL_SOUND =
            entity -> entity.level().levelEvent(1032, entity.blockPosition(), 0);

    @FunctionalInterface
    public interface PostDimensionTransition {
        void onTransition(Entity entity);
    }
}
