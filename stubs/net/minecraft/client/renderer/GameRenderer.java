// Stand-in for Minecraft's GameRenderer: it reads and holds a post chain; nothing is drawn.
package net.minecraft.client.renderer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class GameRenderer {
    private final ResourceManager resourceManager;
    private ResourceLocation postEffect;

    public GameRenderer(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public void loadEffect(ResourceLocation chain) throws IOException {
        try (InputStream in = resourceManager.getResource(chain)
                .orElseThrow(() -> new FileNotFoundException(chain.toString())).open()) {
            in.readAllBytes();
        }
        postEffect = chain;
    }

    public void shutdownEffect() {
        postEffect = null;
    }

    /** The active post chain, or null. */
    public ResourceLocation currentEffect() {
        return postEffect;
    }
}
