// Stand-in for Minecraft's trade screen (not rebuilt).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public class MerchantScreen extends Screen {
}
