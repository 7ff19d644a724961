// Stand-in host for the smily mod: the loader, doing at start-up what Forge does.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Loads the mod found by META-INF/mods.toml once per JVM; each boot then starts a new game. */
public class Loader {
    private static final List<String> STAND_IN = Arrays.asList("net/minecraft/", "net/minecraftforge/", "com/mojang/", "standin/");
    private static boolean loaded;

    public static synchronized Game boot(Path gameDir) throws Exception {
        if (!loaded) {
            load(gameDir);
            loaded = true;
        }
        return new Game();
    }

    private static void load(Path gameDir) throws Exception {
        // Vanilla bootstrap: the game's own blocks and items come first.
        Class.forName(Blocks.class.getName());
        Class.forName(Items.class.getName());

        URL modsToml = Loader.class.getResource("/META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        String modId;
        try (Reader r = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = TomlFormat.instance().createParser().parse(r).get("mods");
            modId = mods.get(0).get("modId");
        }
        List<Class<?>> classes = modClasses(Paths.get(modsToml.toURI()).getParent().getParent());
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));

        ModLoadingContext.get().modId = modId;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(DistExecutor.DIST)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        modBus.post(new RegistryEvent.Register());
        modBus.post(new EntityAttributeCreationEvent(LivingEntity.ATTRIBUTES));
        modBus.post(new FMLClientSetupEvent());
        for (ModConfig config : ModLoadingContext.get().configs) config.load(gameDir.resolve("config"));
    }

    /** The classes beside mods.toml, but for the stand-in's own packages. */
    private static List<Class<?>> modClasses(Path root) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(n -> n.endsWith(".class") && STAND_IN.stream().noneMatch(n::startsWith))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).collect(Collectors.toList());
            Class<?>[] classes = new Class<?>[names.size()];
            for (int i = 0; i < classes.length; i++) classes[i] = Class.forName(names.get(i), false, Loader.class.getClassLoader());
            return Arrays.asList(classes);
        }
    }
}
