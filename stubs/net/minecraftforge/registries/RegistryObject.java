// Stand-in for Forge's registry object: a registry entry by id, present once registered.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceLocation id, Registry<T> registry) implements Supplier<T> {
    @Override
    public T get() {
        return registry.getValue(id);
    }

    public Optional<Holder<T>> getHolder() {
        return registry.get(id);
    }
}
