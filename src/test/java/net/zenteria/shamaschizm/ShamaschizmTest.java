/*
 * JUnit tests that load the mod once, as the loader would, then drive it through the game's own
 * channels: registry lookups, client tick and tooltip events on the Forge bus, a client setup
 * event on the mod bus and the server start hook. One Minecraft object serves every test;
 * joinWorld gives each a new level and player and clears the screen, so sounds, effects and menus
 * never carry over.
 */
package net.zenteria.shamaschizm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.zenteria.shamaschizm.client.ClientSoulData;
import net.zenteria.shamaschizm.effect.ModEffects;
import net.zenteria.shamaschizm.event.DebugItems;
import net.zenteria.shamaschizm.registry.ModItems;
import net.zenteria.shamaschizm.trade.FortuneBooks;

/** The mod loaded once, as the host loads it; each test joins a fresh world. */
class ShamaschizmTest {
    /**
     * Constructing it also sets the instance that Minecraft.getInstance returns, so the mod's
     * client code sees this object.
     */
    private static final Minecraft MC = new Minecraft();
    /**
     * The post chain the tripping test expects the game renderer to hold while the effect is
     * active.
     */
    private static final ResourceLocation CHAIN = id("shaders/post/tripping.json");
    private static FMLJavaModLoadingContext context;

    @BeforeAll
    static void loadMod() throws Exception {
        context = FMLModContainer.load();
    }

    @BeforeEach
    void joinWorld() {
        // A new level starts with an empty playedSounds list, so the chant assertion sees only
        // this test's sounds.
        MC.level = new ClientLevel();
        MC.player = new LocalPlayer();
        MC.screen = null;
    }

    @Test
    void loadingRegistersTheItemsAndTheEffect() {
        Item soul = ForgeRegistries.ITEMS.getValue(id("soul_icon"));
        // COMMON and 64 are also the Item.Properties defaults, so these two checks pass even if
        // the mod sets neither.
        assertEquals(Rarity.COMMON, soul.properties.rarity);
        assertEquals(64, soul.properties.maxStackSize);
        assertEquals(Rarity.UNCOMMON, ForgeRegistries.ITEMS.getValue(id("high_soul_icon")).properties.rarity);
        assertNotNull(DebugItems.TEST_ICON);
        // Same object, so the debug field holds the very instance that was registered.
        assertSame(DebugItems.TEST_ICON, ForgeRegistries.ITEMS.getValue(id("test_icon")));
        assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(id("tripping")));
    }

    @Test
    void registeringItemsWithoutABusOutsideLoadingFails() {
        // After loading, register called with a string instead of a bus must fail with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ModItems.register("no bus"));
    }

    @Test
    void trippingLoadsThePostChainUntilTheEffectEndsOrTheWorldIsLeft() {
        // orElseThrow fails the test outright if the effect was never bound to the registry.
        Holder<MobEffect> tripping = ModEffects.TRIPPING.getHolder().orElseThrow();
        // A zero-duration instance must not start the chain: after the tick the renderer still
        // holds null, while the 200-tick instance below loads CHAIN.
        MC.player.addEffect(new MobEffectInstance(tripping, 0));
        tick();
        assertNull(MC.gameRenderer.currentEffect());
        MC.player.addEffect(new MobEffectInstance(tripping, 200));
        tick();
        assertEquals(CHAIN, MC.gameRenderer.currentEffect());
        MC.player.removeEffect(tripping);
        tick();
        assertNull(MC.gameRenderer.currentEffect());

        MC.player.addEffect(new MobEffectInstance(tripping, 200));
        tick();
        assertEquals(CHAIN, MC.gameRenderer.currentEffect());
        // A null level stands for leaving the world; the next tick must drop the chain though the
        // player still has tripping.
        MC.level = null;
        tick();
        assertNull(MC.gameRenderer.currentEffect());
    }

    @Test
    void soulIconShowsTheSoulCountInTheTradeScreenAndChantsOnce() {
        // This position shows up in the recorded sound as at 1.0,2.0,3.0, since ClientLevel prints
        // the doubles.
        MC.player.setPos(1, 2, 3);
        MC.player.containerMenu = menuWith(withLore(ModItems.SOUL_ICON.get(), "You have 3 soul(s)."));
        ItemStack soul = new ItemStack(ModItems.SOUL_ICON.get());
        assertEquals(List.of(), tooltip(soul));

        MC.screen = new MerchantScreen();
        // Two hovers in the trade screen each show the line, but only one chant is recorded:
        // volume 0.9, pitch 1.0, NEUTRAL source, at the player.
        assertEquals(List.of("You have 3 soul(s)."), tooltip(soul));
        assertEquals(List.of("You have 3 soul(s)."), tooltip(soul));
        assertEquals(List.of("shamaschizm:shamanchant1 NEUTRAL 0.9 1.0 at 1.0,2.0,3.0"), MC.level.playedSounds);

        MC.player.containerMenu = menuWith(new ItemStack(ModItems.SOUL_ICON.get()));
        assertEquals(List.of("You have ? soul(s)."), tooltip(soul));
        // A hovered icon that already has lore of its own gets nothing added.
        assertEquals(List.of(), tooltip(withLore(ModItems.SOUL_ICON.get(), "its own")));
    }

    @Test
    void highSoulIconIsHighOnlyWhileTripping() {
        MC.screen = new MerchantScreen();
        MC.player.containerMenu = menuWith(new ItemStack(ModItems.SOUL_ICON.get()));
        ItemStack high = new ItemStack(ModItems.HIGH_SOUL_ICON.get());
        assertEquals(List.of(), tooltip(high));

        // A fresh holder keyed minecraft:nausea around a throwaway effect is enough to make the
        // line appear.
        ResourceKey<MobEffect> nausea = ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.fromNamespaceAndPath("minecraft", "nausea"));
        MC.player.addEffect(new MobEffectInstance(new Holder<>(nausea, new MobEffect(MobEffectCategory.NEUTRAL, 0) {}), 100));
        assertEquals(List.of("Your souls are high."), tooltip(high));
    }

    @Test
    void clientSetupProbesTheMushroomResourcesAndListsTheRendererMethods() {
        // The probes print to System.err, so it is swapped for a buffer; the finally block
        // restores it even if posting throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // post returns the event; runEnqueuedWork runs any work its listeners queued before
            // the buffer is read.
            context.getModEventBus().post(new FMLClientSetupEvent()).runEnqueuedWork();
        } finally {
            System.setErr(err);
        }
        String out = log.toString();
        // The pack is the classpath root holding assets, matching ResourceManager's sourcePackId:
        // for file:/build/resources/main/assets it is file:/build/resources/main/.
        String pack = getClass().getResource("/assets").toString().replaceFirst("assets$", "");
        assertTrue(out.contains("[probe] blockstate: pack=" + pack
                + " head={\"variants\":{\"\":{\"model\":\"shamaschizm:block/magic_mushroom\"}}}"), out);
        assertTrue(out.contains("[probe] item model: pack=" + pack + " head={\"parent\":\"minecraft:item/generated\""), out);
        assertTrue(out.contains("[probe] item texture present=true"), out);
        assertTrue(out.contains("[shader-scan] public void loadEffect(net.minecraft.resources.ResourceLocation)"), out);
        assertTrue(out.contains("[shader-scan] public void shutdownEffect()"), out);
        assertTrue(out.contains("[shader-scan] --- end of GameRenderer method list ---"), out);
    }

    @Test
    void fortuneBookNeedsARunningServer() {
        // Without a running server fortune6 must throw IllegalStateException; the hook then makes
        // this server current, whose registry holds Fortune.
        assertThrows(IllegalStateException.class, FortuneBooks::fortune6);
        ServerLifecycleHooks.handleServerAboutToStart(new MinecraftServer());
        ItemStack book = FortuneBooks.fortune6();
        assertSame(Items.ENCHANTED_BOOK, book.getItem());
        Map<Holder<Enchantment>, Integer> stored = book.get(DataComponents.STORED_ENCHANTMENTS).levels();
        assertEquals(1, stored.size());
        stored.forEach((enchantment, level) -> {
            assertTrue(enchantment.is(Enchantments.FORTUNE));
            assertEquals(6, level);
        });
    }

    @Test
    void clientSoulCountIsUnknownUntilSetAndNeverNegative() {
        // -1 stands for a count not yet set; a negative set is stored as 0.
        assertEquals(-1, ClientSoulData.get());
        ClientSoulData.set(-5);
        assertEquals(0, ClientSoulData.get());
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("shamaschizm", path);
    }

    private static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
    }

    /**
     * Posts a gather event with an empty element list and returns each element's left-side text; a
     * right-side element fails orElseThrow.
     */
    private static List<String> tooltip(ItemStack hovered) {
        return MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(hovered, new ArrayList<>()))
                .getTooltipElements().stream().map(line -> line.left().orElseThrow().text()).toList();
    }

    private static ItemStack withLore(Item item, String line) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.LORE, new ItemLore(List.of(Component.literal(line))));
        return stack;
    }

    /**
     * A menu whose only slot, index 0, holds the payment stack.
     */
    private static AbstractContainerMenu menuWith(ItemStack payment) {
        AbstractContainerMenu menu = new AbstractContainerMenu() {};
        menu.slots.add(new Slot(payment));
        return menu;
    }
}
