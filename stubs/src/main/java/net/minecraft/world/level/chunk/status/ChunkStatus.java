// Stand-in for the host (Minecraft), not the real class: how far a chunk is generated (chunks are never generated here).
package net.minecraft.world.level.chunk.status;

public final class ChunkStatus {

    public static final ChunkStatus FULL = new ChunkStatus();

    private ChunkStatus() {
    }
}
