/*
 * On each client tick, switches a post-processing shader chain on while the player has a tripping
 * effect with time left, and off otherwise or when no world or player is present. The active flag
 * records whether the chain is loaded, so a shutdown runs only on a change of state. A failed load
 * leaves the flag false, so loading is retried on every later tick. Loading and shutdown find
 * GameRenderer methods by reflection, matching lowercased name fragments and parameter count
 * instead of fixed signatures.
 */
package net.zenteria.shamaschizm.client;

import java.lang.reflect.Method;
import java.util.Locale;

import net.zenteria.shamaschizm.Shamaschizm;
import net.zenteria.shamaschizm.effect.ModEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shamaschizm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientTrippyPost {
    private ClientTrippyPost() {}

    /**
     * True only after tryLoad succeeds; tick handling reads and writes it, and it is never set
     * back to true without a successful load.
     */
    private static boolean active = false;
    private static final ResourceLocation CHAIN = ResourceLocation.fromNamespaceAndPath("shamaschizm", "shaders/post/tripping.json");
    private static final String CHAIN_STR = CHAIN.toString();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent e) {
        Minecraft mc = Minecraft.getInstance();
        // Leaving the world also shuts down an active chain; tryShutdown accepts a null Minecraft
        // and does nothing then.
        if (mc == null || mc.level == null || mc.player == null) {
            if (active) { tryShutdown(mc); active = false; }
            return;
        }
        // getHolder is an Optional, so an unavailable effect counts as not tripping, and an
        // instance whose duration is 0 or less also counts as not tripping.
        boolean trip = ModEffects.TRIPPING.getHolder()
                .map(h -> {
                    var inst = mc.player.getEffect(h);
                    return inst != null && inst.getDuration() > 0;
                }).orElse(false);

        if (trip) {
            if (!active) {
                if (tryLoad(mc)) active = true;
            }
        } else if (active) {
            tryShutdown(mc);
            active = false;
        }
    }

    // Robust loader: picks any "load*(post|effect) (ResourceLocation|String)" method.
    private static boolean tryLoad(Minecraft mc) {
        if (mc == null) return false;
        Object gr = mc.gameRenderer;
        // Keeps only the most recent invoke exception, for the warning logged when no candidate
        // succeeds.
        Throwable failure = null;

        // Prefer methods that look like "load*Post*" / "load*Effect*" with 1 arg
        for (Method m : gr.getClass().getMethods()) {
            // A name qualifies only if it contains "load" plus "post" or "effect", so a name such
            // as "loadPostEffect" matches while "loadLevel" is skipped.
            String n = m.getName().toLowerCase(Locale.ROOT);
            if (!n.contains("load")) continue;
            if (!(n.contains("post") || n.contains("effect"))) continue;
            if (m.getParameterCount() != 1) continue;

            Class<?> p = m.getParameterTypes()[0];
            try {
                // The first candidate that invokes without throwing wins: a ResourceLocation
                // parameter gets CHAIN, and a String-like or Object parameter gets its string
                // form; other parameter types are skipped without recording a failure.
                if (ResourceLocation.class.isAssignableFrom(p)) { m.invoke(gr, CHAIN); return true; }
                if (CharSequence.class.isAssignableFrom(p) || p == String.class || Object.class == p) {
                    m.invoke(gr, CHAIN_STR); return true;
                }
            } catch (Throwable t) { failure = t; }
        }
        // Soft fail
        if (failure != null) Shamaschizm.LOGGER.warn("Could not load post chain {}", CHAIN_STR, failure);
        else Shamaschizm.LOGGER.warn("Could not load post chain: GameRenderer has no compatible load*(post/effect)(RL|String) method.");
        // A false result leaves active false in the tick handler.
        return false;
    }

    // Robust shutdown: prefer "shutdown*Effect*", otherwise any shutdown.
    private static void tryShutdown(Minecraft mc) {
        if (mc == null) return;
        Object gr = mc.gameRenderer;

        // Prefer shutdown*(effect|post)
        for (Method m : gr.getClass().getMethods()) {
            String n = m.getName().toLowerCase(Locale.ROOT);
            if (!n.contains("shutdown")) continue;
            if (!(n.contains("post") || n.contains("effect"))) continue;
            if (m.getParameterCount() != 0) continue;
            // A throwing candidate is ignored and the scan moves on; the first successful call
            // ends the method.
            try { m.invoke(gr); return; } catch (Throwable ignored) {}
        }
        // Fallback: any shutdown(0)
        for (Method m : gr.getClass().getMethods()) {
            // Reached only if no post or effect shutdown succeeded; it takes any no-arg method
            // whose lowercased name contains "shutdown", and nothing is logged if none works.
            if (!m.getName().toLowerCase(Locale.ROOT).contains("shutdown")) continue;
            if (m.getParameterCount() != 0) continue;
            try { m.invoke(gr); return; } catch (Throwable ignored) {}
        }
    }
}
