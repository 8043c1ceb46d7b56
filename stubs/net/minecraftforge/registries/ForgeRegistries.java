// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    /**
     * Plain Registry objects here, not Forge's IForgeRegistry type.
     */
    public static final Registry<Item> ITEMS = new Registry<>(Registries.ITEM);
    public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>(Registries.MOB_EFFECT);
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>(Registries.SOUND_EVENT);
}
