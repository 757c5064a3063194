// Stand-in for the host (Minecraft), not the real class: a level's saved data by file id.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {

    private final Map<String, SavedData> cache = new HashMap<>();

    /** The data kept under {@code id}, made by the factory the first time. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String id) {
        return (T) cache.computeIfAbsent(id, k -> factory.constructor().get());
    }

    /** Saves the data kept under {@code id} (null if none) and marks it clean; the factory's deserializer loads the tag back. */
    public CompoundTag save(String id) {
        SavedData data = cache.get(id);
        if (data == null) {
            return null;
        }
        CompoundTag tag = data.save(new CompoundTag(), null);
        data.setDirty(false);
        return tag;
    }
}
