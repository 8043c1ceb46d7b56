// Stand-in for Minecraft's item: the properties it was made with, which must hold its id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    /**
     * Minecraft's Item keeps no Properties object; this stub exposes it for reading.
     */
    public final Properties properties;

    public Item(Properties properties) {
        if (properties.id == null) throw new IllegalStateException("Item id not set");
        this.properties = properties;
    }

    public static class Properties {
        public int maxStackSize = 64;
        public Rarity rarity = Rarity.COMMON;
        ResourceKey<Item> id;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
