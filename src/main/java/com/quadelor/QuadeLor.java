/*
 * Mod entry point: the loader builds this class and passes it the mod event bus. The constructor
 * hands that bus to each of nine registers from the registry package, so their entries get
 * registered during loading.
 */
package com.quadelor;

import com.quadelor.registry.ModArmorMaterials;
import com.quadelor.registry.ModBlocks;
import com.quadelor.registry.ModComponents;
import com.quadelor.registry.ModCreativeTabs;
import com.quadelor.registry.ModEffects;
import com.quadelor.registry.ModEntities;
import com.quadelor.registry.ModFeatures;
import com.quadelor.registry.ModItems;
import com.quadelor.registry.ModSounds;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(QuadeLor.MODID)
public class QuadeLor {

    public static final String MODID = "quadelor";

    public QuadeLor(IEventBus modBus) {
        ModSounds.SOUND_EVENTS.register(modBus);
        ModComponents.COMPONENTS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModEffects.MOB_EFFECTS.register(modBus);
        ModArmorMaterials.ARMOR_MATERIALS.register(modBus);
        ModFeatures.FEATURES.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
    }
}
