// Stand-in for the host (Minecraft), not the real class: a fence post (kept as a plain full block; the mod only builds it).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FenceBlock extends Block {

    public FenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
