/*
 * Registers eight world-generation feature types in the quadelor namespace. Each one is built with
 * NoneFeatureConfiguration's codec, so any configured feature in data that uses these types
 * carries an empty config. Every supplier runs once, during the feature registry event, and the
 * holders resolve only after that, which requires FEATURES to be attached to the mod event bus.
 */
package com.quadelor.registry;

import com.quadelor.world.ArchiveVaultFeature;
import com.quadelor.world.AtelierFeature;
import com.quadelor.world.GraphiteSpireFeature;
import com.quadelor.world.HamletFeature;
import com.quadelor.world.InkPoolFeature;
import com.quadelor.world.LooseLeafFeature;
import com.quadelor.world.PencilMonolithFeature;
import com.quadelor.world.RemnantRuinFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {

    /**
     * Placement and frequency are not set by this register. They come from configured-feature and
     * placed-feature data that refer to these ids.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
        DeferredRegister.create(Registries.FEATURE, "quadelor");

    /**
     * A path here is the feature type id quadelor:<path> that configured-feature data names.
     * Renaming it leaves that data pointing at an id that no longer exists.
     */
    public static final DeferredHolder<Feature<?>, RemnantRuinFeature> REMNANT_RUIN =
        FEATURES.register("remnant_ruin", () -> new RemnantRuinFeature(NoneFeatureConfiguration.CODEC));

    /**
     * Each supplier builds one instance, and the registry keeps that single object for every
     * placement, so state held in a feature's fields is shared across all placements.
     */
    public static final DeferredHolder<Feature<?>, ArchiveVaultFeature> ARCHIVE_VAULT =
        FEATURES.register("archive_vault", () -> new ArchiveVaultFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, InkPoolFeature> INK_POOL =
        FEATURES.register("ink_pool", () -> new InkPoolFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, GraphiteSpireFeature> GRAPHITE_SPIRE =
        FEATURES.register("graphite_spire", () -> new GraphiteSpireFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, LooseLeafFeature> LOOSE_LEAF =
        FEATURES.register("loose_leaf", () -> new LooseLeafFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, AtelierFeature> ATELIER =
        FEATURES.register("atelier", () -> new AtelierFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, PencilMonolithFeature> PENCIL_MONOLITH =
        FEATURES.register("pencil_monolith", () -> new PencilMonolithFeature(NoneFeatureConfiguration.CODEC));

    /**
     * A feature added here also needs configured-feature data naming its id before it can generate
     * anywhere.
     */
    public static final DeferredHolder<Feature<?>, HamletFeature> HAMLET =
        FEATURES.register("hamlet", () -> new HamletFeature(NoneFeatureConfiguration.CODEC));
}
