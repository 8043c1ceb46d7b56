/*
 * Declares two stackable items through a deferred register and attaches that register to a mod
 * event bus whose type is found only at runtime. register(Object) tries a Forge IEventBus argument
 * first, then a NeoForge BusGroup argument. If neither matches, it uses the bus obtained from each
 * loader's FMLJavaModLoadingContext. Each attempt calls DeferredRegister.register reflectively,
 * and the first one that succeeds returns.
 */
package net.zenteria.shamaschizm.registry;

import java.lang.reflect.Method;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for items.
 */
public final class ModItems {
    private ModItems() {}

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "shamaschizm");

    /**
     * The id inside the properties repeats the register name "soul_icon" under the same namespace,
     * so a rename must change both strings.
     */
    public static final RegistryObject<Item> SOUL_ICON = ITEMS.register(
            "soul_icon",
            () -> new Item(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("shamaschizm", "soul_icon")))
                    .stacksTo(64).rarity(Rarity.COMMON))
    );

    /**
     * Same pattern as SOUL_ICON, differing only in name and UNCOMMON rarity.
     */
    public static final RegistryObject<Item> HIGH_SOUL_ICON = ITEMS.register(
            "high_soul_icon",
            () -> new Item(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("shamaschizm", "high_soul_icon")))
                    .stacksTo(64).rarity(Rarity.UNCOMMON))
    );

    /**
     * Register ITEMS on the appropriate mod-event bus (Forge or NeoForge) without hard links.
     */
    public static void register(Object modEventBus) {
        // Forge IEventBus
        try {
            Class<?> iEventBus = Class.forName("net.minecraftforge.eventbus.api.IEventBus");
            // isInstance is false for null, so a null bus skips both direct branches and falls
            // through to the context lookup.
            if (iEventBus.isInstance(modEventBus)) {
                Method m = DeferredRegister.class.getMethod("register", iEventBus);
                m.invoke(ITEMS, modEventBus);
                return;
            }
        } catch (ClassNotFoundException ignored) {
        } catch (Throwable t) {
            // Only a missing class is ignored. Any other failure aborts instead of trying the
            // NeoForge path, such as the reflective call throwing, which arrives wrapped in an
            // InvocationTargetException.
            throw new RuntimeException("Failed to register ITEMS on Forge bus", t);
        }

        // NeoForge BusGroup
        try {
            Class<?> busGroup = Class.forName("net.neoforged.bus.api.BusGroup");
            if (busGroup.isInstance(modEventBus)) {
                Method m = DeferredRegister.class.getMethod("register", busGroup);
                m.invoke(ITEMS, modEventBus);
                return;
            }
        } catch (ClassNotFoundException ignored) {
        } catch (Throwable t) {
            throw new RuntimeException("Failed to register ITEMS on NeoForge BusGroup", t);
        }

        // Last resort: find the current mod event bus reflectively (Forge, then NeoForge) and register.
        try {
            // Reached when the argument matched neither bus type or neither class exists. Any
            // exception here, including a missing Forge class, moves on to the NeoForge context.
            Class<?> forgeCtx = Class.forName("net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext");
            Object ctx = forgeCtx.getMethod("get").invoke(null);
            Object bus  = forgeCtx.getMethod("getModEventBus").invoke(ctx);
            Class<?> iEventBus = Class.forName("net.minecraftforge.eventbus.api.IEventBus");
            Method m = DeferredRegister.class.getMethod("register", iEventBus);
            m.invoke(ITEMS, bus);
            return;
        } catch (Throwable e) {
            try {
                // Same lookup against the NeoForge context class, registering with the BusGroup
                // overload. If this also throws, registration ends with an IllegalStateException.
                Class<?> neoCtx = Class.forName("net.neoforged.fml.javafmlmod.FMLJavaModLoadingContext");
                Object ctx = neoCtx.getMethod("get").invoke(null);
                Object bus  = neoCtx.getMethod("getModEventBus").invoke(ctx);
                Class<?> busGroup = Class.forName("net.neoforged.bus.api.BusGroup");
                Method m = DeferredRegister.class.getMethod("register", busGroup);
                m.invoke(ITEMS, bus);
                return;
            } catch (Throwable e2) {
                throw new IllegalStateException("Could not find a compatible mod event bus to register ModItems.");
            }
        }
    }
}
