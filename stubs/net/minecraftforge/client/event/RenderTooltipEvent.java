// Stand-in for Forge's tooltip events: the one that gathers a tooltip's lines.
package net.minecraftforge.client.event;

import java.util.List;

import com.mojang.datafixers.util.Either;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class RenderTooltipEvent {
    /**
     * Carries only the stack and its elements; Forge's event also has a settable max width.
     */
    public static class GatherComponents extends RenderTooltipEvent {
        private final ItemStack itemStack;
        private final List<Either<Component, Object>> tooltipElements;

        public GatherComponents(ItemStack itemStack, List<Either<Component, Object>> tooltipElements) {
            this.itemStack = itemStack;
            this.tooltipElements = tooltipElements;
        }

        public ItemStack getItemStack() {
            return itemStack;
        }

        public List<Either<Component, Object>> getTooltipElements() {
            return tooltipElements;
        }
    }
}
