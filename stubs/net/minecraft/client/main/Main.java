// The example: the stand-in client loads the mod as the host does, joins a world and prints what the
// mod's jobs did.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.zenteria.shamaschizm.effect.ModEffects;
import net.zenteria.shamaschizm.registry.ModItems;
import net.zenteria.shamaschizm.trade.FortuneBooks;

public final class Main {
    /**
     * args is ignored, unlike the game's real launcher main, which parses launch options and opens
     * the game; this one loads the mod, joins a world, toggles tripping over two ticks, shows both
     * icons' tooltips in a trade screen and builds the Fortune book, printing each result.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft();
        FMLModContainer.load();
        System.out.println("items: " + ForgeRegistries.ITEMS.keySet());
        System.out.println("mob effects: " + ForgeRegistries.MOB_EFFECTS.keySet());

        mc.level = new ClientLevel();
        LocalPlayer player = mc.player = new LocalPlayer();
        Holder<MobEffect> tripping = ModEffects.TRIPPING.getHolder().orElseThrow();
        player.addEffect(new MobEffectInstance(tripping, 200));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        System.out.println("tripping: active post chain " + mc.gameRenderer.currentEffect());
        player.removeEffect(tripping);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        System.out.println("effect ended: active post chain " + mc.gameRenderer.currentEffect());

        ItemStack payment = new ItemStack(ModItems.SOUL_ICON.get());
        payment.set(DataComponents.LORE, new ItemLore(List.of(Component.literal("You have 3 soul(s)."))));
        player.containerMenu = new AbstractContainerMenu() {};
        player.containerMenu.slots.add(new Slot(payment));
        mc.screen = new MerchantScreen();
        player.addEffect(new MobEffectInstance(tripping, 200));
        for (RegistryObject<Item> icon : List.of(ModItems.SOUL_ICON, ModItems.HIGH_SOUL_ICON)) {
            var event = new RenderTooltipEvent.GatherComponents(new ItemStack(icon.get()), new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(event);
            event.getTooltipElements().forEach(line -> System.out.println("tooltip of " + icon.id() + ": " + line.left().orElseThrow().text()));
        }
        System.out.println("sounds played: " + mc.level.playedSounds);

        ServerLifecycleHooks.handleServerAboutToStart(new MinecraftServer());
        ItemStack book = FortuneBooks.fortune6();
        System.out.println("book: " + ForgeRegistries.ITEMS.getKey(book.getItem()));
        book.get(DataComponents.STORED_ENCHANTMENTS).levels()
                .forEach((enchantment, level) -> System.out.println("  stores " + enchantment.key().location() + " " + level));
    }
}
