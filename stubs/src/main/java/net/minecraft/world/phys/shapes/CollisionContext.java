// Stand-in for the host (Minecraft), not the real class: who a shape is asked for (an entity, or no one).
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public interface CollisionContext {

    static CollisionContext empty() {
        return EntityCollisionContext.EMPTY;
    }

    static CollisionContext of(Entity entity) {
        return new EntityCollisionContext(entity);
    }

    /** The entity is sneaking down (false with no entity). */
    boolean isDescending();

    /** The entity's feet are above the top of {@code shape} placed at {@code pos} (false with no entity). */
    boolean isAbove(VoxelShape shape, BlockPos pos, boolean canAscend);
}

final class EntityCollisionContext implements CollisionContext {

    static final EntityCollisionContext EMPTY = new EntityCollisionContext(null);

    private final Entity entity;

    EntityCollisionContext(Entity entity) {
        this.entity = entity;
    }

    @Override
    public boolean isDescending() {
        return entity != null && entity.isDescending();
    }

    @Override
    public boolean isAbove(VoxelShape shape, BlockPos pos, boolean canAscend) {
        if (entity == null || shape.isEmpty()) {
            return false;
        }
        return entity.getY() > pos.getY() + shape.bounds().maxY - 1.0E-5;
    }
}
