// Stand-in for Minecraft's vanilla items: the one the mod uses.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    private static final ResourceLocation BOOK = ResourceLocation.fromNamespaceAndPath("minecraft", "enchanted_book");
    /**
     * Only the enchanted book here; Minecraft's Items holds every vanilla item.
     */
    public static final Item ENCHANTED_BOOK = ForgeRegistries.ITEMS.register(
            BOOK, new Item(new Item.Properties().stacksTo(1).setId(ResourceKey.create(Registries.ITEM, BOOK))));
}
