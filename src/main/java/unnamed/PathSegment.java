package unnamed;

/**
 * Object defining the pen aspects of the stroked path.
 */
public interface PathSegment extends ContextBound {
    /**
     * Sets the fill pattern for the stroke.
     *
     * @param pattern stroke pattern.
     */
    void setPattern(GraphicsColor pattern);

    /**
     * Sets the pen line width.
     *
     * @param lineWidth line width.
     */
    void setLineWidth(float lineWidth);

    /**
     * Sets the dash phase and the dash array.
     *
     * @param dashArray array defining pattern.
     * @param dashPhase start point of array.
     */
    void setDashArray(int[] dashArray, int dashPhase);

    /**
     * Gets the current pattern for the stroke
     *
     * @return current pattern.
     */
    GraphicsColor getPattern();

    /**
     * Gets the current style for the end of the stroke.
     *
     * @return the style.
     */
    int getCapStyle();

    /**
     * Sets the style for the end of the stroke.
     *
     * @param joinMode cap style.
     */
    void setCapStyle(int joinMode);

    /**
     * Gets the current line joining style.
     *
     * @return the style.
     */
    int getLineJoin();

    /**
     * Gets the current line width.
     *
     * @return line width.
     */
    float getLineWidth();

    /**
     * Sets the line joining style.
     *
     * @param joinMode style.
     */
    void setLineJoin(int joinMode);

    /**
     * Gets the dash array for the pen.
     *
     * @return dash array.
     */
    int[] getDashArray();

    /**
     * Gets the dash phase for the dash array.
     *
     * @return dash phase.
     */
    int getDashPhase();

    /**
     * Gets the length of the dash array.
     *
     * @return dash array length
     */
    int getDashLength();
}
