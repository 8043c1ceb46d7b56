/*
 * Holds the mod's one mob effect, tripping, in a deferred register for the shamaschizm namespace;
 * TRIPPING resolves to the effect only after register has attached that register to the mod event
 * bus and the registry event has fired.
 */
package net.zenteria.shamaschizm.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for mob effects.
 */
public final class ModEffects {
    private ModEffects() {}

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "shamaschizm");

    public static final RegistryObject<MobEffect> TRIPPING = EFFECTS.register(
            "tripping",
            () -> new MobEffect(MobEffectCategory.NEUTRAL, 0x9B4FD0) {}
    );

    public static void register(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }
}
