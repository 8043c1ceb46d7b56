// Stand-in for Minecraft's mob effect categories.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    NEUTRAL
}
