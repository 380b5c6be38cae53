package unnamed;

/**
 * Access to the tables and metrics of a font file.
 */
public interface FontFile extends Connectable {
    
    /**
     * Returns defaultMapping for a character the font cannot map.
     */
    public short mapCharacter(char wchar, short defaultMapping);
    
    public short[] getWidths();
    
    public void setCmapTable(CmapTable cmapTable);

    public HeaderTable getHeaderTable();
    
    public FontFace getFontTable();
    
    public CodeMap getGlyphTable();
    
    public CmapTable getCmapTable();
    
    public String getFamilyName();
    
    public float getItalicAngle();
    
    public void setItalicAngle(float italicAngle);
    
    public byte getFlags();
    
    public void setFlags(byte bitfield);
    
    public float getBoxWidth();
    
    public float getBoxHeight();
    
    public float getAscent2();
    
    public float getDescent2();
    
    public boolean isFixedPitch();
    
    /**
     * Width of a single character in this font.
     */
    public float getCharWidth (char wchar);

    /** The factor that the font's size is scaled by. */
    public float getScale();

}
