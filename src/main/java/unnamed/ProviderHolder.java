/*
 * Holds one static NodeGraph, set through setProvider, and forwards descriptor lookups to it. Only
 * open checks for a missing provider and returns null in that case. listAttributes forwards to the
 * graph's getParents.
 */
package unnamed;

import java.util.Vector;

public class ProviderHolder {
    private static NodeGraph provider;

    public static Descriptor open(String path, String name) {
        return provider != null ? provider.findNode(path, name) : null;
    }

    static Vector listChildren(Descriptor descriptor) {
        return provider.getChildren(descriptor);
    }

    public static void setProvider(NodeGraph nodeGraph) {
        provider = nodeGraph;
    }

    static Vector listAttributes(Descriptor descriptor) {
        return provider.getParents(descriptor);
    }
}
