/*
 * A run of text to draw: its position, transform, paint and stroke, clip, bounds and the font it is set in.
 */
package unnamed;

public interface Brush2 extends ChartAreaHolder {
    AffineMatrix getTransform();

    Paint3 getPaint();

    StrokeAttributes getStroke();

    ClipPath getClip();

    FontHandle getFontHandle();

    float getX();

    float getY();

    BoundingBox getBounds(AffineMatrix transform);

    String getString();
}
