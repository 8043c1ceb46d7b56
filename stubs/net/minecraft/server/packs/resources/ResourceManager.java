// Stand-in for Minecraft's resource manager: assets/<namespace>/<path> on the classpath, the pack
// named after the classpath root it was found in.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public Optional<Resource> getResource(ResourceLocation id) {
        String path = "assets/" + id.namespace() + "/" + id.path();
        URL url = ResourceManager.class.getClassLoader().getResource(path);
        if (url == null) return Optional.empty();
        String where = url.toString();
        return Optional.of(new Resource(where.substring(0, where.length() - path.length()), url));
    }

    public record Resource(String sourcePackId, URL url) {
        public InputStream open() throws IOException {
            return url.openStream();
        }
    }
}
