/*
 * Entry class the mod loader builds for the shamaschizm id: its constructor takes the mod event
 * bus from the loading context and attaches the item register, then the effect register, so both
 * are filled while loading.
 */
package net.zenteria.shamaschizm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.zenteria.shamaschizm.effect.ModEffects;
import net.zenteria.shamaschizm.registry.ModItems;

@Mod("shamaschizm")
public final class Shamaschizm {
    public static final Logger LOGGER = LoggerFactory.getLogger("shamaschizm");

    public Shamaschizm(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);
    }
}
