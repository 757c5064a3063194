// Stand-in for the host (Minecraft/NeoForge), not the real class: the host start, loading the mods on the class path.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Main {

    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);

    /** The vanilla classes whose entries register themselves when loaded. */
    private static final List<String> VANILLA = List.of(
            "net.minecraft.sounds.SoundEvents",
            "net.minecraft.core.component.DataComponents",
            "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.EntityType");

    /** The registries in the order the host posts their RegisterEvent. */
    private static final List<ResourceKey<? extends Registry<?>>> REGISTER_ORDER = List.of(
            Registries.SOUND_EVENT,
            Registries.DATA_COMPONENT_TYPE,
            Registries.MOB_EFFECT,
            Registries.ARMOR_MATERIAL,
            Registries.BLOCK,
            Registries.ITEM,
            Registries.ENTITY_TYPE,
            Registries.FEATURE,
            Registries.CREATIVE_MODE_TAB);

    /** The overworld's build limits, the host's own dimension type. */
    private static final DimensionType OVERWORLD_TYPE = new DimensionType(-64, 384);

    private static MinecraftServer server;
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new LinkedHashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, DimensionSpecialEffects> DIMENSION_EFFECTS = new LinkedHashMap<>();

    private Main() {}

    /**
     * The arguments are ignored, whereas the game's server Main parses command-line options such
     * as nogui and world before it starts.
     */
    public static void main(String[] args) {
        MinecraftServer started = boot();
        System.out.println("Mods: " + MODS.keySet());
        System.out.println("Mod entries per registry:");
        for (ResourceKey<? extends Registry<?>> key : REGISTER_ORDER) {
            Registry<?> registry = BuiltInRegistries.byKey(key);
            System.out.printf("  %-22s %d%n", key.location().getPath(), modEntries(registry).size());
        }
        int attributeSets = 0;
        for (ResourceLocation id : modEntries(BuiltInRegistries.ENTITY_TYPE)) {
            if (DefaultAttributes.hasSupplier(BuiltInRegistries.ENTITY_TYPE.get(id))) attributeSets++;
        }
        System.out.println("Attribute sets: " + attributeSets);
        System.out.println("Spawn placements: " + SpawnPlacements.size());
        System.out.println("Layer definitions: " + LAYERS.size());
        System.out.println("Renderers: " + RENDERERS.size());
        System.out.println("Dimension effects: " + DIMENSION_EFFECTS.keySet());
        for (ResourceLocation id : modEntries(BuiltInRegistries.CREATIVE_MODE_TAB)) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.println("Tab " + id + " \"" + tab.getDisplayName().getString() + "\": "
                    + tab.getDisplayItems().size() + " items");
        }
        for (ServerLevel level : started.getAllLevels()) {
            System.out.println("Level " + level.dimension().location() + " y " + level.getMinBuildHeight()
                    + ".." + level.getMaxBuildHeight());
        }
    }

    /** Starts the host once: mods, registries, entity data, client parts, levels and tabs. */
    public static synchronized MinecraftServer boot() {
        if (server != null) return server;
        ClassLoader loader = Main.class.getClassLoader();
        for (String name : VANILLA) {
            try {
                Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing host class " + name, e);
            }
        }
        // The bus logs through log4j's API; its simple logger keeps the start quiet about a missing backend.
        if (System.getProperty("log4j2.loggerContextFactory") == null) {
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        }
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        List<Root> roots = new ArrayList<>();
        try {
            // Mods are found by the mods.toml files on the class path, with modId read by a regex
            // and annotations spotted by searching class bytes, whereas FML parses the TOML and
            // scans classes with ASM.
            for (URL toml : Collections.list(loader.getResources(MODS_TOML))) {
                Root root = Root.of(toml);
                roots.add(root);
                Matcher m = MOD_ID.matcher(new String(root.read(MODS_TOML), StandardCharsets.UTF_8));
                while (m.find()) {
                    loadMod(m.group(1), root, loader, modBus);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        // A RegisterEvent goes out only for these nine registries, whereas NeoForge posts one for
        // every registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTER_ORDER) {
            modBus.post(new RegisterEvent(key));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());

        // This host plays both sides, so the client parts are built too (nothing is drawn).
        EntityRenderersEvent.RegisterLayerDefinitions layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        layers.getDefinitions().forEach((location, definition) -> LAYERS.put(location, definition.get()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(LAYERS);
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        renderers.getProviders().forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
        DIMENSION_EFFECTS.putAll(modBus.post(new RegisterDimensionSpecialEffectsEvent()).getEffects());

        MinecraftServer created = new MinecraftServer();
        // Only the overworld and the dimensions defined in mods' data get levels, whereas the game
        // also creates the nether and the end.
        created.addLevel(Level.OVERWORLD, OVERWORLD_TYPE);
        try {
            addDimensions(created, roots, loader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents();
        }
        server = created;
        return server;
    }

    /** The baked layer definitions by location. */
    public static Map<ModelLayerLocation, LayerDefinition> layers() {
        return Collections.unmodifiableMap(LAYERS);
    }

    /** The built renderer of each entity type that registered one. */
    public static Map<EntityType<?>, EntityRenderer<?>> renderers() {
        return Collections.unmodifiableMap(RENDERERS);
    }

    /** The dimension special effects by id. */
    public static Map<ResourceLocation, DimensionSpecialEffects> dimensionEffects() {
        return Collections.unmodifiableMap(DIMENSION_EFFECTS);
    }

    /** Adds a level for each data/<ns>/dimension/<name>.json, with the limits of the dimension type it names. */
    private static void addDimensions(MinecraftServer created, List<Root> roots, ClassLoader loader) throws IOException {
        for (Root root : roots) {
            for (String name : root.names()) {
                String[] parts = name.split("/");
                if (parts.length == 4 && parts[0].equals("data") && parts[2].equals("dimension") && parts[3].endsWith(".json")) {
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 5));
                    ResourceLocation type = ResourceLocation.tryParse(json(root.read(name)).get("type").getAsString());
                    // Only min_y and height are read from the dimension type, whereas the game
                    // decodes the whole dimension and dimension type JSON with codecs.
                    JsonObject typeJson = json(readResource(loader, "data/" + type.getNamespace() + "/dimension_type/" + type.getPath() + ".json"));
                    created.addLevel(ResourceKey.create(Registries.DIMENSION, id),
                            new DimensionType(typeJson.get("min_y").getAsInt(), typeJson.get("height").getAsInt()));
                }
            }
        }
    }

    /** Finds the @Mod class of modId in the root, constructs it and registers its mod-bus subscribers. */
    private static void loadMod(String modId, Root root, ClassLoader loader, IEventBus modBus) throws IOException {
        List<Class<?>> annotated = new ArrayList<>();
        for (String name : root.names()) {
            if (!name.endsWith(".class") || name.endsWith("module-info.class")) continue;
            String bytes = new String(root.read(name), StandardCharsets.ISO_8859_1);
            if (bytes.contains("Lnet/neoforged/fml/common/Mod;") || bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                try {
                    annotated.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Class<?> modClass = null;
        for (Class<?> c : annotated) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for mod " + modId);
        String prefix = modClass.getPackageName() + ".";
        for (Class<?> c : annotated) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            // Only MOD-bus subscribers are registered, and the Dist in value() is not checked,
            // whereas FML also registers GAME-bus subscribers on the NeoForge event bus and skips
            // those meant for the other side.
            if (sub != null && sub.bus() == EventBusSubscriber.Bus.MOD && c.getName().startsWith(prefix)
                    && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                modBus.register(c);
            }
        }
        try {
            Object mod;
            try {
                // Only a constructor taking IEventBus, or one with no parameters, is tried,
                // whereas NeoForge also accepts ModContainer and Dist parameters in any order.
                Constructor<?> ctor = modClass.getConstructor(IEventBus.class);
                mod = ctor.newInstance(modBus);
            } catch (NoSuchMethodException e) {
                mod = modClass.getConstructor().newInstance();
            }
            MODS.put(modId, mod);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e);
        }
    }

    private static List<ResourceLocation> modEntries(Registry<?> registry) {
        List<ResourceLocation> ids = new ArrayList<>();
        for (ResourceLocation id : registry.keySet()) {
            if (MODS.containsKey(id.getNamespace())) ids.add(id);
        }
        return ids;
    }

    private static JsonObject json(byte[] bytes) {
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] readResource(ClassLoader loader, String name) throws IOException {
        try (InputStream in = loader.getResourceAsStream(name)) {
            if (in == null) throw new IOException("Missing resource " + name);
            return in.readAllBytes();
        }
    }

    /** One class-path root holding a mods.toml: a directory or a jar. */
    private record Root(Path dir, Path jar) {

        static Root of(URL toml) throws IOException {
            try {
                if (toml.getProtocol().equals("jar")) {
                    URL jarUrl = ((JarURLConnection) toml.openConnection()).getJarFileURL();
                    return new Root(null, Path.of(jarUrl.toURI()));
                }
                Path file = Path.of(toml.toURI());
                return new Root(file.getParent().getParent(), null);
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }

        /** Every file in the root, as "a/b/c" names. */
        List<String> names() throws IOException {
            List<String> names = new ArrayList<>();
            if (dir != null) {
                try (Stream<Path> files = Files.walk(dir)) {
                    files.filter(Files::isRegularFile).forEach(p -> names.add(dir.relativize(p).toString().replace('\\', '/')));
                }
            } else {
                try (JarFile file = new JarFile(jar.toFile())) {
                    for (JarEntry entry : Collections.list(file.entries())) {
                        if (!entry.isDirectory()) names.add(entry.getName());
                    }
                }
            }
            return names;
        }

        byte[] read(String name) throws IOException {
            if (dir != null) return Files.readAllBytes(dir.resolve(name));
            try (JarFile file = new JarFile(jar.toFile()); InputStream in = file.getInputStream(file.getEntry(name))) {
                return in.readAllBytes();
            }
        }
    }
}
