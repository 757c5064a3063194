// Stand-in for the host (Minecraft), not the real class: holds the levels that exist and ticks them.
package net.minecraft.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class MinecraftServer {

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /** Creates a level for the dimension (the host start adds the overworld and each data-defined dimension). */
    public ServerLevel addLevel(ResourceKey<Level> dimension, DimensionType dimensionType) {
        ServerLevel level = new ServerLevel(this, dimension, dimensionType);
        levels.put(dimension, level);
        return level;
    }

    /** The level of that dimension, or null when it does not exist. */
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return Collections.unmodifiableCollection(levels.values());
    }
}
