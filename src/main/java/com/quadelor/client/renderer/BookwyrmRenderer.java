/*
 * Renders Bookwyrm entities with a BookwyrmModel baked from the BOOKWYRM layer and one texture
 * shared by every instance.
 */
package com.quadelor.client.renderer;

import com.quadelor.client.ModModelLayers;
import com.quadelor.client.model.BookwyrmModel;
import com.quadelor.entity.BookwyrmEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BookwyrmRenderer extends MobRenderer<BookwyrmEntity, BookwyrmModel<BookwyrmEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("quadelor",
            "textures/entity/bookwyrm.png");

    public BookwyrmRenderer(EntityRendererProvider.Context context) {
        // 0.25F gives a small ground shadow; the single model instance is reused for every
        // Bookwyrm this renderer draws.
        super(context, new BookwyrmModel<>(context.bakeLayer(ModModelLayers.BOOKWYRM)), 0.25F);
    }

    @Override
    public ResourceLocation getTextureLocation(BookwyrmEntity entity) {
        // The entity is ignored, so texture lookup does not vary between Bookwyrms.
        return TEXTURE;
    }
}
