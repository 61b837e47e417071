// Stand-in for Forge's mod loader: loads the mods that META-INF/mods.toml declares, as Forge does on the client.
package net.minecraftforge.fml.javafmlmod;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.registries.RegisterEvent;

import org.tomlj.Toml;
import org.tomlj.TomlArray;

public class ModLoader {
    public static final List<String> LOADED = new ArrayList<>();
    public static final List<BuildCreativeModeTabContentsEvent> TABS = new ArrayList<>();

    /** Constructs every @Mod class of each mod file on the class path, registers its subscribers, and posts the loading events. */
    public static void loadMods() throws Exception {
        List<EventBus> modBuses = new ArrayList<>();
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Set<String> declared = new HashSet<>();
            try (InputStream in = url.openStream()) {
                TomlArray mods = Toml.parse(in).getArray("mods");
                for (int i = 0; mods != null && i < mods.size(); i++) declared.add(mods.getTable(i).getString("modId"));
            }
            List<Class<?>> classes = classesOf(Path.of(url.toURI()).getParent().getParent());
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null) continue;
                if (!declared.contains(mod.value())) {
                    throw new IllegalStateException("Mod " + mod.value() + " is not declared in " + url);
                }
                EventBus modBus = new EventBus();
                FMLJavaModLoadingContext.get().modBus = modBus;
                modClass.getConstructor().newInstance();
                for (Class<?> subscriber : classes) {
                    Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    // Unlike Forge, which matches a subscriber to its mod by the modid attribute,
                    // this stub matches by package prefix and ignores modid; only subscribers
                    // whose dist list includes CLIENT are registered.
                    if (sub != null && subscriber.getName().startsWith(modClass.getPackageName() + ".")
                            && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                        (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                    }
                }
                modBuses.add(modBus);
                LOADED.add(mod.value());
            }
        }
        // Forge posts this event once for each creative tab, but this stub posts it for only this
        // one tab and keeps it in TABS.
        BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        TABS.add(tools);
        for (Event event : List.of(new RegisterEvent(), new FMLClientSetupEvent(), new RegisterKeyMappingsEvent(), new InterModEnqueueEvent(), tools)) {
            for (EventBus modBus : modBuses) modBus.post(event);
        }
    }

    private static List<Class<?>> classesOf(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
