// Stand-in for the host (Minecraft), not the real class: the vanilla component the mod sets.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.Unbreakable;

public final class DataComponents {

    public static final DataComponentType<Unbreakable> UNBREAKABLE = register("unbreakable");

    private static <T> DataComponentType<T> register(String name) {
        DataComponentType<T> type = DataComponentType.<T>builder().build();
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    private DataComponents() {}
}
