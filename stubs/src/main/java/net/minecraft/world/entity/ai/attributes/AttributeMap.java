// Stand-in for the host (Minecraft), not the real class: one entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.attributes().forEach((attribute, holder) ->
            this.instances.put(attribute, new AttributeInstance(holder, supplier.getBaseValue(holder))));
    }

    /** Null when the entity's type has no such attribute. */
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return this.instances.get(attribute.value());
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = this.instances.get(attribute.value());
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
        }
        return instance.getValue();
    }
}
