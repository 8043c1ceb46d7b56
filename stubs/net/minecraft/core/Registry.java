// Stand-in for Minecraft's and Forge's registries: entries held by id, in order of registration.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * A repeated id silently replaces the earlier entry, and registering never closes, unlike
     * Minecraft's registries, which reject duplicate keys and freeze after loading.
     */
    public T register(ResourceLocation id, T value) {
        entries.put(id, value);
        return value;
    }

    public T getValue(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> e : entries.entrySet()) {
            if (e.getValue() == value) return e.getKey();
        }
        return null;
    }

    public Set<ResourceLocation> keySet() {
        return entries.keySet();
    }

    public Optional<Holder<T>> get(ResourceLocation id) {
        return Optional.ofNullable(entries.get(id)).map(v -> new Holder<>(ResourceKey.create(key, id), v));
    }

    public Holder<T> getOrThrow(ResourceKey<T> id) {
        return get(id.location()).orElseThrow(() -> new IllegalStateException("Missing " + id.location() + " in " + key.location()));
    }
}
