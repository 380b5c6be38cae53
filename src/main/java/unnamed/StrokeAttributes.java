/*
 * Contract for reading and changing how strokes render (paint, width, cap, line join, dash
 * pattern, miter limit and flatness) on an object that is also Streamable.
 */
package unnamed;

/**
 * Stroke attributes which describe how strokes should render.
 */
public interface StrokeAttributes extends Streamable {

    public void setPaint(FillPaint paint);

    public FillPaint getPaint();

    public int getCapIndex();

    public float getMiterLimit();

    public int[] getDashArray();

    public void setWidth(float width);

    public float getWidth();

    /**
     * The dash array and its phase are set together in one call but read back separately.
     */
    public void setDashArray(int[] dashArray, int dashPhase);

    public int getDashPhase();

    public int getFlatness();

    public void setCapIndex(int capIndex);

    public int getLineJoin();

    public void setLineJoinIndex(int lineJoinIndex);
}
