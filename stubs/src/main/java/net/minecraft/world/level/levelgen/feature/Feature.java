// Stand-in for the host (Minecraft), not the real class: a kind of structure placed into a level.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelWriter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    public Feature(Codec<FC> configurationCodec) {
    }

    /** Places the feature; false when the site is refused. */
    public abstract boolean place(FeaturePlaceContext<FC> context);

    /** Writes the block without neighbour updates, as generation does. */
    protected void setBlock(LevelWriter level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state, 2);
    }
}
