// Stand-in for the host (Minecraft), not the real class: a log-like pillar (kept as a plain block; the mod only builds it).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class RotatedPillarBlock extends Block {

    public RotatedPillarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
