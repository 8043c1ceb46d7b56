/*
 * At client setup, logs the runtime GameRenderer class name and one info line per method from
 * getMethods, the same list ClientTrippyPost scans when it matches load and shutdown methods by
 * name.
 */
package net.zenteria.shamaschizm.debug;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import net.zenteria.shamaschizm.Shamaschizm;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

// Dev helper: logs GameRenderer's public methods at client setup.
@Mod.EventBusSubscriber(modid = "shamaschizm", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class DumpGameRendererMethods {
    private DumpGameRendererMethods() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent e) {
        // Queued so it runs on the main thread after parallel setup.
        e.enqueueWork(() -> {
            Minecraft mc = Minecraft.getInstance();
            // Logs a warning and skips the dump when Minecraft or its game renderer is not yet
            // available.
            if (mc == null || mc.gameRenderer == null) {
                Shamaschizm.LOGGER.warn("[shader-scan] Minecraft or GameRenderer is null");
                return;
            }
            Class<?> cls = mc.gameRenderer.getClass();
            Shamaschizm.LOGGER.info("[shader-scan] GameRenderer class = {}", cls.getName());
            // getMethods includes inherited public methods, such as those of Object, in no
            // guaranteed order.
            for (Method m : cls.getMethods()) {
                String mods  = Modifier.toString(m.getModifiers());
                String ret   = m.getReturnType().getTypeName();
                String name  = m.getName();
                // Parameter type names are joined with ", ", e.g. a (String, int) method prints
                // "java.lang.String, int", and a no-arg method prints empty parentheses.
                String params = Arrays.stream(m.getParameterTypes())
                        .map(Class::getTypeName)
                        .reduce((a,b) -> a + ", " + b)
                        .orElse("");
                Shamaschizm.LOGGER.info("[shader-scan] {} {} {}({})", mods, ret, name, params);
            }
            Shamaschizm.LOGGER.info("[shader-scan] --- end of GameRenderer method list ---");
        });
    }
}
