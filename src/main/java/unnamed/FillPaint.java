package unnamed;

public interface FillPaint extends ChartAreaHolder, Streamable {
    /**
     * Returns a byte code that tells fill implementations apart.
     */
    byte getTypeCode();

    /** The kind of paint, as Paint3 numbers them: 0 a solid colour, 1 and 2 gradients, 3 a picture, 4 a pattern. */
    byte getType();

    byte getPaintType();

    /** The transform that places the paint. */
    void setTransform(AffineMatrix transform);
}
