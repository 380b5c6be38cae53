/*
 * Colour space whose conversions come entirely from an optional fallback space; the stored shading
 * pattern is only held and returned, and plays no part in toColor.
 */
package unnamed;

public class CompositePaint extends ColorSpace2 {
    private ShadingPattern shape;
    private ColorSpace2 fallback;

    public CompositePaint(ContextStore contextStore, SyncHashTable colorProfile) {
        super(contextStore, colorProfile);
    }

    public ShadingPattern getShape() {
        return shape;
    }

    @Override
    public RgbColor toColor(float[] components) {
        RgbColor result = null;

        if (fallback != null) {
            result = fallback.toColor(components);
        } else {
            // Without a fallback, the same fixed colour is returned for any components.
            result = new RgbColor(0xff000000);
        }

        return result;
    }

    public void setFallback(ColorSpace2 fallback) {
        this.fallback = fallback;
    }

    public void setShape(ShadingPattern shape) {
        this.shape = shape;
    }

    @Override
    public int getNumComponents() {
        // With no fallback, zero components are reported.
        return (fallback != null) ? fallback.getNumComponents() : 0;
    }

}
