/*
 * Plain shape to draw: a path with its transform, fill paint and stroke, optional mask paint, fill rule flags and clip.
 */
package unnamed;

public class DefaultCanvas implements Brush {
    private VectorPath path;
    private AffineMatrix transform;
    private Paint3 paint;
    private Paint3 maskPaint;
    private StrokeAttributes stroke;
    private ClipPath clip;
    private byte flags;

    public VectorPath getPath() {
        return path;
    }

    public void setPath(VectorPath path) {
        this.path = path;
    }

    public AffineMatrix getTransform() {
        return transform;
    }

    public void setTransform(AffineMatrix transform) {
        this.transform = transform;
    }

    public AffineMatrix getPlotArea() {
        return transform;
    }

    public void setPlotArea(AffineMatrix plotArea) {
        this.transform = plotArea;
    }

    public Paint3 getPaint() {
        return paint;
    }

    public void setPaint(Paint3 paint) {
        this.paint = paint;
    }

    public Paint3 getMaskPaint() {
        return maskPaint;
    }

    public void setMaskPaint(Paint3 maskPaint) {
        this.maskPaint = maskPaint;
    }

    public FillPaint getFill() {
        return paint instanceof FillPaint ? (FillPaint) paint : null;
    }

    public FillPaint getPatternFill() {
        return maskPaint instanceof FillPaint ? (FillPaint) maskPaint : null;
    }

    public StrokeAttributes getStroke() {
        return stroke;
    }

    public void setStroke(StrokeAttributes stroke) {
        this.stroke = stroke;
    }

    public ClipPath getClip() {
        return clip;
    }

    public void setClip(ClipPath clip) {
        this.clip = clip;
    }

    public ClipPath getStyle() {
        return clip;
    }

    public void setStyle(ClipPath clip) {
        this.clip = clip;
    }

    /** The fill rule: 0 nonzero winding, 1 even-odd. */
    public byte getFlags() {
        return flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public byte getWindingRule() {
        return path != null ? path.getWindingRule() : flags;
    }

    public BoundingBox getBounds(AffineMatrix t) {
        return path != null ? path.flatten(t) : null;
    }
}
