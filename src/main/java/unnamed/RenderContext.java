/*
 * The rendered data of one picture (blip) of a drawing, cached by the blip's index; the chunk and
 * target records that it is drawn with attach themselves to it.
 */
package unnamed;

import java.util.Hashtable;

public class RenderContext {

    private static final Hashtable cache = new Hashtable();

    BinaryChunk binaryChunk;

    ResultTarget resultTarget;

    public static RenderContext lookup(Object key) {
        return (RenderContext) cache.get(key);
    }

    public static void store(Object key, RenderContext context) {
        cache.put(key, context);
    }
}
