/*
 * Registers one plain item under the mod's namespace when the mod-bus RegisterEvent fires. It
 * keeps the created instance in a static field so other code can reach it.
 */
package net.zenteria.shamaschizm.event;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid="shamaschizm", bus=Mod.EventBusSubscriber.Bus.MOD)
public final class DebugItems {
    private DebugItems() {}

    public static final ResourceLocation TEST_ICON_ID =
            ResourceLocation.fromNamespaceAndPath("shamaschizm", "test_icon");

    /**
     * Has no initializer, so it stays null until onRegister's item callback has run.
     */
    public static Item TEST_ICON;

    @SubscribeEvent
    public static void onRegister(RegisterEvent e) {
        // The callback runs only for the item registry's event, because register filters by the
        // given registry key.
        e.register(Registries.ITEM, helper -> {
            Item.Properties p = new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, TEST_ICON_ID));

            // The properties' id and the registration name both come from TEST_ICON_ID, so they
            // cannot drift apart.
            TEST_ICON = new Item(p);
            helper.register(TEST_ICON_ID, TEST_ICON);
        });
    }
}
