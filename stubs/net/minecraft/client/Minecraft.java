// Stand-in for Minecraft's client (not rebuilt): the world, player, screen and renderer it holds.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;

    private final ResourceManager resourceManager = new ResourceManager();
    public final GameRenderer gameRenderer = new GameRenderer(resourceManager);
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /** Runs the task on the client thread, which is the only thread here. */
    public void execute(Runnable task) {
        task.run();
    }
}
