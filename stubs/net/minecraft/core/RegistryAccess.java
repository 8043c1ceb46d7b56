// Stand-in for Minecraft's registry access: the registries a server holds.
package net.minecraft.core;

import java.util.List;

import net.minecraft.resources.ResourceKey;

/**
 * Holds the registries as a list searched in order, unlike Minecraft, where RegistryAccess is an
 * interface.
 */
public record RegistryAccess(List<Registry<?>> registries) {
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) registries.stream().filter(r -> r.key().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalStateException("Missing registry " + key.location()));
    }
}
