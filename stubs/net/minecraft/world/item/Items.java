// Stand-in for Minecraft's vanilla items: the one the mod uses.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item ENCHANTED_BOOK = ForgeRegistries.ITEMS.register(
            ResourceLocation.fromNamespaceAndPath("minecraft", "enchanted_book"), new Item(new Item.Properties().stacksTo(1)));
}
