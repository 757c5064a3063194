// Stand-in for the host (Minecraft), not the real class: an entity's synched values, kept in a map (no network).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final Map<Integer, Object> values;

    private SynchedEntityData(Map<Integer, Object> values) {
        this.values = values;
    }

    // Ids are unique across all classes here, which is enough when nothing is sent.
    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!this.values.containsKey(accessor.getId())) {
            throw new IllegalArgumentException("Data entry " + accessor.getId() + " was never defined");
        }
        return (T) this.values.get(accessor.getId());
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        if (!this.values.containsKey(accessor.getId())) {
            throw new IllegalArgumentException("Data entry " + accessor.getId() + " was never defined");
        }
        // Only the map changes; Minecraft's set also marks the entry dirty and calls the entity's
        // onSyncedDataUpdated when the value differs.
        this.values.put(accessor.getId(), value);
    }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();

        public Builder(Entity entity) {
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (this.values.containsKey(accessor.getId())) {
                throw new IllegalArgumentException("Duplicate data entry " + accessor.getId());
            }
            this.values.put(accessor.getId(), value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(this.values);
        }
    }
}
