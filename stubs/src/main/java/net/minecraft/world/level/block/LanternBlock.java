// Stand-in for the host (Minecraft), not the real class: a lantern (kept as a plain block; the mod only builds it).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LanternBlock extends Block {

    public LanternBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
