// Stand-in for Minecraft's server (not rebuilt): its enchantment registry, holding Fortune.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class MinecraftServer {
    private final RegistryAccess registryAccess;

    public MinecraftServer() {
        // Only one registry, holding only Fortune; a real server's registry access holds them all.
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        enchantments.register(Enchantments.FORTUNE.location(), new Enchantment());
        registryAccess = new RegistryAccess(List.of(enchantments));
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
