// Stand-in for the host (Minecraft), not the real class: a level on the server side.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {

    ServerLevel getLevel();
}
