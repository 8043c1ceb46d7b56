/*
 * Adds a soul line to the tooltips of soul icon items while a merchant screen is open, and plays a
 * local chant sound. For the regular soul icon, the line is the first lore line of the item in the
 * open menu's slot 0, or a "?" placeholder when that item has none. For the high soul icon, a
 * fixed line appears only while the player has one of four listed effects. A line is added only
 * when the hovered stack has no lore of its own. Chants are throttled by wall-clock time to at
 * most one per 32 seconds.
 */
package net.zenteria.shamaschizm.client;

import com.mojang.datafixers.util.Either;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "shamaschizm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class SoulTooltipHandler {
    private SoulTooltipHandler() {}

    private static final ResourceLocation SOUL_ID       = ResourceLocation.tryParse("shamaschizm:soul_icon");
    private static final ResourceLocation HIGH_SOUL_ID  = ResourceLocation.tryParse("shamaschizm:high_soul_icon");
    private static final ResourceLocation CHANT_ID      = ResourceLocation.tryParse("shamaschizm:shamanchant1");

    /**
     * Starts at 0, so the first soul hover always chants, since the current time minus 0 far
     * exceeds the cooldown.
     */
    private static long lastChantMs = 0L;
    private static final long CHANT_COOLDOWN_MS = 32_000L;

    @SubscribeEvent
    public static void onGather(RenderTooltipEvent.GatherComponents e) {
        Minecraft mc = Minecraft.getInstance();
        if (!(mc.screen instanceof MerchantScreen)) return;

        ItemStack hovered = e.getItemStack();
        if (hovered == null || hovered.isEmpty()) return;

        ResourceLocation key = ForgeRegistries.ITEMS.getKey(hovered.getItem());
        boolean isSoul = key != null && key.equals(SOUL_ID);
        boolean isHighSoul = key != null && key.equals(HIGH_SOUL_ID);
        if (!isSoul && !isHighSoul) return;

        LocalPlayer player = mc.player;
        if (player == null) return;
        AbstractContainerMenu menu = player.containerMenu;
        // Checking for an empty slot list first keeps getSlot(0) in range.
        if (menu == null || menu.slots.isEmpty()) return;

        Slot pay0 = menu.getSlot(0);
        if (pay0 == null) return;

        Component line = null;
        if (isSoul) {
            ItemLore ghostLore = pay0.getItem().get(DataComponents.LORE);
            // Example: if slot 0 holds a stack whose lore starts with "You have 5 soul(s).", that
            // line is shown; an empty slot or a stack without lore gives the placeholder.
            line = (ghostLore != null && !ghostLore.lines().isEmpty())
                    ? ghostLore.lines().get(0)
                    : Component.literal("You have ? soul(s).");
        } else if (isHighSoul) {
            // Without a matching effect, the high soul icon gets no line and, since the chant
            // below is limited to regular souls, no sound.
            if (isTrippingClient(player)) {
                line = Component.literal("Your souls are high.");
            }
        }

        if (line != null) {
            var existingLore = hovered.get(DataComponents.LORE);
            // Skipped when the hovered stack already carries lore lines, so only icons without
            // lore get the added line.
            if (existingLore == null || existingLore.lines().isEmpty()) {
                e.getTooltipElements().add(Either.left(line));
            }
        }

        // Local-only chant, throttled (regular soul icons only)
        if (isSoul) {
            long now = System.currentTimeMillis();
            // Example: a chant at 100,000 ms blocks further chants until 132,000 ms, however often
            // the event fires; this runs whether or not a line was added.
            if (now - lastChantMs >= CHANT_COOLDOWN_MS) {
                lastChantMs = now;
                playChantLocal();
            }
        }
    }

    private static boolean isTrippingClient(Player player) {
        // Keys are built anew on every call; any active effect matching any of the four keys,
        // including vanilla nausea, returns true.
        ResourceKey<MobEffect>[] keys = new ResourceKey[]{
                ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.tryParse("shamaschizm:tripping")),
                ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.tryParse("shamaschizm:trip")),
                ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.tryParse("shamaschizm:psychedelic")),
                ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.tryParse("minecraft:nausea"))
        };
        for (var inst : player.getActiveEffects()) {
            var h = inst.getEffect();
            for (var k : keys) if (h.is(k)) return true;
        }
        return false;
    }

    private static void playChantLocal() {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null || mc.level == null) return;

        // Uses the registered sound when present, otherwise builds an unregistered variable-range
        // event for the same id; a null id means no sound.
        SoundEvent ev = (CHANT_ID == null) ? null : ForgeRegistries.SOUND_EVENTS.getValue(CHANT_ID);
        if (ev == null && CHANT_ID != null) ev = SoundEvent.createVariableRangeEvent(CHANT_ID);
        if (ev == null) return;

        final SoundEvent toPlay = ev;
        // mc.execute runs playback on the client thread, and the lambda reads level and player
        // again when it runs; volume 0.9, pitch 1.0, at the player's position, with no distance
        // delay.
        mc.execute(() -> mc.level.playLocalSound(
                mc.player.getX(), mc.player.getY(), mc.player.getZ(),
                toPlay,
                SoundSource.NEUTRAL,
                0.9f, 1.0f,
                false
        ));
    }
}
