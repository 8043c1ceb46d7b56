// Stand-in for Forge's registry event: fired once per registry; the registry itself is the helper.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegisterEvent {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    /** Runs the consumer only when this event is the named registry's. */
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<Registry<T>> consumer) {
        if (registry.key().equals(key)) consumer.accept((Registry<T>) registry);
    }
}
