/*
 * Model layer locations shared by client layer registration and the entity renderers. Each
 * constant is built by layer() from a path in the mod's namespace plus the layer name main. A
 * definition registered under a constant is found by any renderer that asks for the same constant.
 * Sixteen layers are defined.
 */
package com.quadelor.client;

import com.quadelor.QuadeLor;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    /**
     * Each path is the field name in lower case; for example, THE_CRITIC uses the_critic.
     */
    public static final ModelLayerLocation DOODLE     = layer("doodle");
    public static final ModelLayerLocation SMUDGE     = layer("smudge");
    public static final ModelLayerLocation INKWING    = layer("inkwing");
    public static final ModelLayerLocation SCRIBBLE   = layer("scribble");
    public static final ModelLayerLocation MARGINALIA = layer("marginalia");
    public static final ModelLayerLocation THE_BLOT         = layer("the_blot");
    public static final ModelLayerLocation THE_ILLUSTRATOR  = layer("the_illustrator");
    public static final ModelLayerLocation ERASER_WISP      = layer("eraser_wisp");
    public static final ModelLayerLocation BOOKWYRM         = layer("bookwyrm");
    public static final ModelLayerLocation INK_GOLEM         = layer("ink_golem");
    public static final ModelLayerLocation CHARCOAL_BRUTE     = layer("charcoal_brute");
    public static final ModelLayerLocation MUSE               = layer("muse");
    public static final ModelLayerLocation REDACTOR           = layer("redactor");
    public static final ModelLayerLocation PAPERCUT           = layer("papercut");
    public static final ModelLayerLocation INKLING            = layer("inkling");
    public static final ModelLayerLocation THE_CRITIC         = layer("the_critic");

    /**
     * For example, layer("doodle") gives quadelor:doodle with layer name "main".
     */
    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath(QuadeLor.MODID, name), "main");
    }
}
