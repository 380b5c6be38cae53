package unnamed;

/**
 * Classes implementing this interface must be able to accept text and to output on a target device.
 */
public interface TextLayoutSink extends StreamWriter {
    /**
     * Place a character at the given position on the target device.
     *
     * @param aChar    Character to output
     * @param aPos     Position to place character at
     * @param aRot     Rotation matrix.
     * @param aSymbol  Symbol index
     */
    public void insertChar(char aChar, PointF2 aPos, Matrix2D aRot,
                           int aSymbol);

    /**
     * Place a floating object on the target device.
     *
     * @param aWidth      Width of float object to place
     * @return true, if float was placed, false otherwise
     */
    public boolean placeFloat(float aWidth, Matrix2D aForm,
                              SkewSettings toProps);

    /**
     * Selects a font by name.
     *
     * @param aFontName Name of the font to select
     */
    public void setFontName(String aFontName);

    /**
     * Retrieves the glyph widths for the given font
     */
    public int[] getFontWidths(String aFontName);

    /**
     * Returns whether layout is within floating context
     */
    public boolean isFloating();
}
