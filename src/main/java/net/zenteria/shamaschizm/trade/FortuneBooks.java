/*
 * Builds an enchanted book whose stored enchantments hold Fortune at level 6, above the vanilla
 * maximum of 3. fortune6 first resolves the Fortune holder from the running server's enchantment
 * registry. It then fills a mutable builder that starts empty, sets the level, and stores the
 * immutable result on the book.
 */
package net.zenteria.shamaschizm.trade;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class FortuneBooks {
    private FortuneBooks() {}

    /**
     * Callable only while a server is running; otherwise resolveFortuneHolder throws
     * IllegalStateException. Each call returns a new stack of count 1.
     */
    public static ItemStack fortune6() {
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        Holder<Enchantment> fortune = resolveFortuneHolder();
        ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        stored.set(fortune, 6);
        // STORED_ENCHANTMENTS is the component a book uses for enchantments it can pass on at an
        // anvil, unlike ENCHANTMENTS, which applies to the item itself.
        book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
        return book;
    }

    private static Holder<Enchantment> resolveFortuneHolder() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            // enchantment holders are resolved through the server's registry access
            throw new IllegalStateException("FortuneBooks: server not available (registry access required).");
        }

        Registry<Enchantment> lookup = server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // getOrThrow throws if the Fortune key is absent from the registry, for example when a
        // data pack removes it.
        return lookup.getOrThrow(Enchantments.FORTUNE);
    }
}
