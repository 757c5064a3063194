// Stand-in for the host (Minecraft), not the real class: a server level of one dimension, with its saved data; no chunks are generated.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {

    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType) {
        super(dimension, dimensionType, false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    /** Loads nothing: the level is air until something places blocks. */
    public void getChunk(int chunkX, int chunkZ, ChunkStatus status, boolean load) {
    }

    /** Records "particle ns:path count"; returns the count. */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        events.add("particle " + particleName(particle) + " " + count);
        return count;
    }

    /** A new entity is seen by the players already here; a new player sees the entities already here. */
    @Override
    public boolean addFreshEntity(Entity entity) {
        List<Entity> present = getAllEntities();
        if (present.contains(entity)) {
            return true;
        }
        super.addFreshEntity(entity);
        for (Entity other : present) {
            if (other instanceof ServerPlayer player) {
                entity.startSeenByPlayer(player);
            }
            if (entity instanceof ServerPlayer player) {
                other.startSeenByPlayer(player);
            }
        }
        return true;
    }

    /** The reverse of addFreshEntity: players here stop seeing it, a leaving player stops seeing the rest. */
    @Override
    public void removeEntity(Entity entity) {
        if (!getAllEntities().contains(entity)) {
            return;
        }
        super.removeEntity(entity);
        for (Entity other : getAllEntities()) {
            if (other instanceof ServerPlayer player) {
                entity.stopSeenByPlayer(player);
            }
            if (entity instanceof ServerPlayer player) {
                other.stopSeenByPlayer(player);
            }
        }
    }
}
