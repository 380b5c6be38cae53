/*
 * A filled or stroked shape to draw: its path and transform, fill and stroke paints, winding rule and clip.
 */
package unnamed;

public interface Brush extends ChartAreaHolder, StyleHolder {
    VectorPath getPath();

    AffineMatrix getTransform();

    FillPaint getFill();

    FillPaint getPatternFill();

    Paint3 getPaint();

    byte getWindingRule();

    StrokeAttributes getStroke();

    ClipPath getClip();

    BoundingBox getBounds(AffineMatrix transform);
}
