// Stand-in for the host (Minecraft), not the real class: the server's player; built by tests and the host by name.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Not added to the level; the caller adds it (addFreshEntity) when it should tick there. */
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }
}
