// Stand-in for Forge's part of loading a mod on the client, from the classpath root that holds its
// META-INF/mods.toml.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class FMLModContainer {
    private FMLModContainer() {}

    /**
     * Constructs the @Mod class with its context, registers its @Mod.EventBusSubscriber classes on the
     * bus each names, posts the registry events, then client setup. Once per run.
     */
    public static FMLJavaModLoadingContext load() throws Exception {
        ClassLoader loader = FMLModContainer.class.getClassLoader();
        Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!modId.find()) throw new IllegalStateException("No modId in " + toml);
        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        FMLJavaModLoadingContext.current = context;
        try {
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) {
                    // Only a constructor taking the context is tried; Forge can also construct a
                    // mod class through a no-argument constructor.
                    c.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                }
            }
        } finally {
            FMLJavaModLoadingContext.current = null;
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && sub.modid().equals(modId.group(1)) && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
            }
        }

        // Only these two registries get an event here, so a deferred register for sound events
        // never registers anything; Forge posts a registry event for every registry.
        context.getModEventBus().post(new RegisterEvent(ForgeRegistries.MOB_EFFECTS));
        context.getModEventBus().post(new RegisterEvent(ForgeRegistries.ITEMS));
        context.getModEventBus().post(new FMLClientSetupEvent()).runEnqueuedWork();
        return context;
    }
}
