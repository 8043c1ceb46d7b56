// Stand-in for Minecraft's screen (not rebuilt).
package net.minecraft.client.gui.screens;

public class Screen {
}
