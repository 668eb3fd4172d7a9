// Stand-in for the host (Forge's mod loader and the game's start): loads the mod as Forge does,
// reads its lang and sounds, and starts a world.
package host;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
    public static final IEventBus FORGE_BUS = new IEventBus();
    public static final Map<String, String> LANG = new HashMap<>();
    public static final Set<String> SOUNDS = new HashSet<>();
    public static final List<KeyMapping> KEYS = new ArrayList<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
    /** The game's own 20-health mob, for the mod's bullets to hit. */
    public static final EntityType<LivingEntity> MOB =
            EntityType.Builder.m_20704_(LivingEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("zombie");
    public static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    private Loader() {
    }

    /** Loads the mod whose META-INF/mods.toml is on the class path, and returns its id. */
    public static String load() throws Exception {
        ClassLoader classLoader = Loader.class.getClassLoader();
        URI uri = classLoader.getResource("META-INF/mods.toml").toURI();
        Path toml = uri.getScheme().equals("jar")
                ? FileSystems.newFileSystem(uri, Map.of()).getPath("/META-INF/mods.toml") : Path.of(uri);
        String text = Files.readString(toml);
        // Only the first modId after the first [[mods]] is read, where Forge loads every [[mods]]
        // entry of the file.
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text.substring(text.indexOf("[[mods]]")));
        if (!modId.find()) throw new IllegalStateException("mods.toml names no modId");
        String id = modId.group(1);

        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
            }
        }
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for mod " + id));
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modClass.getConstructor().newInstance();

        // Single-player runs client and server in one process, on the client side.
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The annotation's modid is not checked, unlike in Forge, which registers a subscriber
            // only for its own mod, so the dist alone decides.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : FORGE_BUS).register(c);
            }
        }

        ForgeRegistries.ENTITY_TYPES.entries.put(new ResourceLocation("minecraft", "zombie"), MOB);
        // Only these four registries get a RegisterEvent, where Forge posts one for every
        // registry, so entries meant for any other registry are never added.
        for (var registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        KEYS.addAll(keys.mappings);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        renderers.registerEntityRenderer(MOB, EntityRenderer::new);
        modBus.post(renderers);
        renderers.providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));

        LANG.putAll(readJson(classLoader, "assets/" + id + "/lang/en_us.json"));
        readJson(classLoader, "assets/" + id + "/sounds.json").keySet().forEach(sound -> SOUNDS.add(id + ":" + sound));
        return id;
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> readJson(ClassLoader classLoader, String resource) throws Exception {
        try (var in = classLoader.getResourceAsStream(resource)) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        }
    }

    /** Starts a world: configs at their defaults, the commands, and one player at (0, 64, 0). */
    public static ServerPlayer startWorld(Level level) {
        // Every config value goes back to its default, where Forge loads server configs from the
        // world's serverconfig file.
        ModLoadingContext.get().configs.values().forEach(spec -> spec.values.forEach(ForgeConfigSpec.ConfigValue::reset));
        FORGE_BUS.post(new RegisterCommandsEvent(DISPATCHER));
        ServerPlayer player = new ServerPlayer(level);
        player.y = 64;
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(player);
        return player;
    }

    /** Draws an entity as the client does, failing, as the game does, when its type has no renderer. */
    @SuppressWarnings("unchecked")
    public static String draw(Entity entity) {
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) RENDERERS.get(entity.type);
        if (renderer == null) throw new IllegalStateException("No entity renderer registered for " + entity.type);
        return renderer.draw(entity);
    }
}
