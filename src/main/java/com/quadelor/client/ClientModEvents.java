/*
 * Client-only registration on the mod bus, done in three handlers. The first binds a model layer
 * definition to each of the sixteen creature layers in ModModelLayers. The second gives a renderer
 * to each of eighteen entity types: the sixteen creatures plus two projectiles that reuse vanilla
 * item rendering. The third links the unfinished dimension's effects id to its client sky and fog
 * handling. A creature added later needs a layer constant, a layer line and a renderer line, kept
 * paired under the same name.
 */
package com.quadelor.client;

import com.quadelor.QuadeLor;
import com.quadelor.client.model.BlotModel;
import com.quadelor.client.model.BookwyrmModel;
import com.quadelor.client.model.CharcoalBruteModel;
import com.quadelor.client.model.CriticModel;
import com.quadelor.client.model.DoodleModel;
import com.quadelor.client.model.EraserWispModel;
import com.quadelor.client.model.IllustratorModel;
import com.quadelor.client.model.InkGolemModel;
import com.quadelor.client.model.InklingModel;
import com.quadelor.client.model.InkwingModel;
import com.quadelor.client.model.MarginaliaModel;
import com.quadelor.client.model.MuseModel;
import com.quadelor.client.model.PapercutModel;
import com.quadelor.client.model.RedactorModel;
import com.quadelor.client.model.ScribbleModel;
import com.quadelor.client.model.SmudgeModel;
import com.quadelor.client.renderer.BlotRenderer;
import com.quadelor.client.renderer.BookwyrmRenderer;
import com.quadelor.client.renderer.CharcoalBruteRenderer;
import com.quadelor.client.renderer.CriticRenderer;
import com.quadelor.client.renderer.DoodleRenderer;
import com.quadelor.client.renderer.EraserWispRenderer;
import com.quadelor.client.renderer.IllustratorRenderer;
import com.quadelor.client.renderer.InkGolemRenderer;
import com.quadelor.client.renderer.InklingRenderer;
import com.quadelor.client.renderer.InkwingRenderer;
import com.quadelor.client.renderer.MarginaliaRenderer;
import com.quadelor.client.renderer.MuseRenderer;
import com.quadelor.client.renderer.PapercutRenderer;
import com.quadelor.client.renderer.RedactorRenderer;
import com.quadelor.client.renderer.ScribbleRenderer;
import com.quadelor.client.renderer.SmudgeRenderer;
import com.quadelor.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;

@EventBusSubscriber(modid = QuadeLor.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location is paired with a method reference that supplies its LayerDefinition;
        // the game calls that supplier when it builds the model set, not during this handler.
        event.registerLayerDefinition(ModModelLayers.DOODLE, DoodleModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.SMUDGE, SmudgeModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INKWING, InkwingModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.SCRIBBLE, ScribbleModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.MARGINALIA, MarginaliaModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.ERASER_WISP, EraserWispModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.BOOKWYRM, BookwyrmModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CHARCOAL_BRUTE, CharcoalBruteModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.MUSE, MuseModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INK_GOLEM, InkGolemModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.THE_BLOT, BlotModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.THE_ILLUSTRATOR, IllustratorModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.REDACTOR, RedactorModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PAPERCUT, PapercutModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INKLING, InklingModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.THE_CRITIC, CriticModel::createBodyLayer);
    }

    /**
     * Each renderer is given as a constructor reference taking the renderer context, which the
     * game calls when it builds entity renderers; get() on each entity holder is valid here
     * because entity registration is finished.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.DOODLE.get(), DoodleRenderer::new);
        event.registerEntityRenderer(ModEntities.SMUDGE.get(), SmudgeRenderer::new);
        event.registerEntityRenderer(ModEntities.INKWING.get(), InkwingRenderer::new);
        event.registerEntityRenderer(ModEntities.SCRIBBLE.get(), ScribbleRenderer::new);
        event.registerEntityRenderer(ModEntities.MARGINALIA.get(), MarginaliaRenderer::new);
        event.registerEntityRenderer(ModEntities.ERASER_WISP.get(), EraserWispRenderer::new);
        event.registerEntityRenderer(ModEntities.THE_BLOT.get(), BlotRenderer::new);
        event.registerEntityRenderer(ModEntities.THE_ILLUSTRATOR.get(), IllustratorRenderer::new);
        event.registerEntityRenderer(ModEntities.BOOKWYRM.get(), BookwyrmRenderer::new);
        event.registerEntityRenderer(ModEntities.CHARCOAL_BRUTE.get(), CharcoalBruteRenderer::new);
        event.registerEntityRenderer(ModEntities.MUSE.get(), MuseRenderer::new);
        event.registerEntityRenderer(ModEntities.INK_GOLEM.get(), InkGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.REDACTOR.get(), RedactorRenderer::new);
        event.registerEntityRenderer(ModEntities.PAPERCUT.get(), PapercutRenderer::new);
        event.registerEntityRenderer(ModEntities.INKLING.get(), InklingRenderer::new);
        event.registerEntityRenderer(ModEntities.THE_CRITIC.get(), CriticRenderer::new);
        // The ink bomb and ink glob have no model layer; ThrownItemRenderer draws each as the flat
        // sprite of the item the entity supplies.
        event.registerEntityRenderer(ModEntities.INK_BOMB.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.INK_GLOB.get(), ThrownItemRenderer::new);
    }

    /**
     * One UnfinishedDimensionEffects instance is created and registered under this id and reused
     * by every dimension that names it.
     */
    @SubscribeEvent
    public static void onRegisterDimensionEffects(RegisterDimensionSpecialEffectsEvent event) {
        // Dimension types whose effects id is quadelor:unfinished use these effects. This
        // path must stay in step with that id.
        event.register(
            ResourceLocation.fromNamespaceAndPath(QuadeLor.MODID, "unfinished"),
            new UnfinishedDimensionEffects());
    }
}
