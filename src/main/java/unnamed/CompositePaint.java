package unnamed;

public class CompositePaint extends ColorSpace {
    private ShadingPattern shape;
    private ColorSpace fallback;

    public CompositePaint(ContextStore contextStore, SyncHashTable colorProfile) {
        super(contextStore, colorProfile);
    }

    public ShadingPattern getShape() {
        return shape;
    }

    @Override
    public RgbColor2 toRgb(float[] components) {
        RgbColor2 result = null;

        if (fallback != null) {
            result = fallback.toRgb(components);
        } else {
            result = new RgbColor2(0xff000000);
        }

        return result;
    }

    public void setFallback(ColorSpace fallback) {
        this.fallback = fallback;
    }

    public void setShape(ShadingPattern shape) {
        this.shape = shape;
    }

    @Override
    public int getNumComponents() {
        // With no fallback the space reports zero components.
        return (fallback != null) ? fallback.getNumComponents() : 0;
    }

}
