/*
 * The RGB colour space of a document read through a ContextStore: three components from 0 to 1,
 * red, green and blue.
 */
package unnamed;

public class RgbColorSpace extends ColorSpace2 {

    public RgbColorSpace(ContextStore contextStore, SyncHashTable entries) {
        super(contextStore, entries);
    }

    @Override
    public int getNumComponents() {
        return 3;
    }

    @Override
    public RgbColor toColor(float[] components) {
        return new RgbColor(clamp(components[0]), clamp(components[1]), clamp(components[2]));
    }

    private static float clamp(float f) {
        return f < 0f ? 0f : f > 1f ? 1f : f;
    }
}
