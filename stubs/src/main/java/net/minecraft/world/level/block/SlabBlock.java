// Stand-in for the host (Minecraft), not the real class: a slab (kept as a plain block; the mod only builds it).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SlabBlock extends Block {

    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
