/*
 * At client setup, logs whether the magic mushroom's blockstate, item model and item texture
 * resolve in the client resource manager. For both JSON files it logs the providing pack and the
 * first eight lines; a missing file or a read failure is logged as an error. The texture is
 * checked only for presence. Nothing is changed, only logged.
 */
package net.zenteria.shamaschizm.debug;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import net.zenteria.shamaschizm.Shamaschizm;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "shamaschizm", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientResourceProbe {
    private ClientResourceProbe() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent e) {
        // enqueueWork runs the probe on the main thread instead of during parallel mod setup.
        e.enqueueWork(() -> {
            ResourceManager rm = Minecraft.getInstance().getResourceManager();

            // Blockstate
            ResourceLocation bs = ResourceLocation.fromNamespaceAndPath("shamaschizm", "blockstates/magic_mushroom.json");
            rm.getResource(bs).ifPresentOrElse(res -> {
                try (InputStream in = res.open();
                     BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    // Lines are joined with no separator, so up to eight lines log as one string,
                    // and a shorter file is logged whole; try-with-resources closes both reader
                    // and stream.
                    String head = br.lines().limit(8).collect(Collectors.joining());
                    Shamaschizm.LOGGER.info("[probe] blockstate: pack={} head={}", res.sourcePackId(), head);
                } catch (Exception ex) {
                    Shamaschizm.LOGGER.error("[probe] blockstate read error", ex);
                }
            }, () -> Shamaschizm.LOGGER.error("[probe] blockstate MISSING"));

            // Item model
            ResourceLocation im = ResourceLocation.fromNamespaceAndPath("shamaschizm", "models/item/magic_mushroom.json");
            // Same read-and-log steps as the blockstate, applied to the item model.
            rm.getResource(im).ifPresentOrElse(res -> {
                try (InputStream in = res.open();
                     BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String head = br.lines().limit(8).collect(Collectors.joining());
                    Shamaschizm.LOGGER.info("[probe] item model: pack={} head={}", res.sourcePackId(), head);
                } catch (Exception ex) {
                    Shamaschizm.LOGGER.error("[probe] item model read error", ex);
                }
            }, () -> Shamaschizm.LOGGER.error("[probe] item model MISSING"));

            // Item texture
            ResourceLocation it = ResourceLocation.fromNamespaceAndPath("shamaschizm", "textures/item/magic_mushroom.png");
            // The PNG is never opened or decoded; only its existence is logged.
            Shamaschizm.LOGGER.info("[probe] item texture present={}", rm.getResource(it).isPresent());
        });
    }
}
