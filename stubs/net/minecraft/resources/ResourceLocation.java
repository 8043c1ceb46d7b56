// Stand-in for Minecraft's ResourceLocation: namespace:path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    /** Null when the text is no valid id; without a namespace, minecraft's. */
    public static ResourceLocation tryParse(String id) {
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) return null;
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id)
                : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
