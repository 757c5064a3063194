// Stand-in for the host (Minecraft), not the real class: bars (kept as a plain block; the mod only builds it).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class IronBarsBlock extends Block {

    public IronBarsBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
