// Stand-in for Minecraft's data component type: a typed key for the data an item stack holds.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
