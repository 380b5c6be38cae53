/*
 * Answers glyph and metric queries for a TrueType font read through a TrueTypeFontReader and a
 * FontBuilder. Both constructors build the FontBuilder, set the metric style, store units per em
 * in ascent and call initClipPath with the glyph count. The first constructor always builds a
 * CmapReader; the second builds one only when type is 2. With type 2, characters go through the
 * cmap to glyph indices; otherwise the char value itself is the index. Query methods log
 * ParseException3 and return 0 or null instead of throwing.
 */
package unnamed;

/**
 * Font metrics built from an embedded TrueType file; a ParseException3 during setup from a
 * TrueTypeFontReader is logged and rethrown as an IllegalStateException.
 */
public abstract class EmbeddedFont2 extends AbstractFontMetrics
{
  protected String fontName;
  protected short ascent;
  protected short flags;
  protected TrueTypeFontReader fontFile;
  private final boolean vertical;
  protected CmapReader cmap;
  protected FontBuilder fontTable;

  protected EmbeddedFont2(PclXlDriver driver, int cachedIndex, TrueTypeFontReader embeddedFile, boolean vertical)
  {
    super(driver, cachedIndex, (byte)2, (byte)2);

    // flags is fixed at 2 on this path; the other constructor derives it from the font's pitch.
    this.flags = 2;

    this.fontFile = embeddedFile;
    this.vertical = vertical;

    try
    {
      this.fontTable = new FontBuilder(this.fontFile);

      /**
       * Create style from embedded file.
       */
      this.font = new SelectionState();
      FontMetrics fontMetrics = fontTable.createStyle();
      this.font.setMetrics(fontMetrics);

      // Worked case: a first name text of X and cachedIndex 26 give X_1A.
      this.fontName = (embeddedFile.readNames().firstText + "_" + Integer.toHexString(cachedIndex).toUpperCase());
      /**
       * Get the units for this per em, and store.
       */
      this.ascent = fontTable.getUnitsPerEm();
      this.cmap = new CmapReader(this.fontFile);

      // vertical is passed directly here; the other constructor passes isReady(), which returns
      // the same field.
      initClipPath(this.fontFile.getNumGlyphs(), vertical);
    }
    catch (ParseException3 exception)
    {
      Logger2.logException(exception);
      throw new IllegalStateException(exception);
    }
  }

  protected EmbeddedFont2(PclXlDriver driver, FontInfo embeddedFile, boolean vertical)
  {
    super(driver, embeddedFile.cachedIndex, embeddedFile.variant, embeddedFile.alignment);

    this.vertical = vertical;

    // The name is the inherited unitsPerEm value in decimal, not a name read from the file.
    this.fontName = Integer.valueOf(this.unitsPerEm).toString();

    DataStream fontTable = embeddedFile.cacheKey;

    this.fontTable = new FontBuilder(fontTable);
    this.fontFile = this.fontTable.getReader();
    this.flags = (short)embeddedFile.pitch;
    // OR-ing with 0x3 sets the two low bits, so pitch 4 gives 7; this replaces the value assigned
    // just above.
    this.flags = (short)(embeddedFile.pitch | 0x3);
    /**
     * Create style from embedded file.
     */
    FontMetrics fontMetrics = this.fontTable.createStyle();
    // font keeps its inherited value when createStyle returns null.
    if (fontMetrics != null)
    {
      this.font = new SelectionState();
      this.font.setMetrics(fontMetrics);
    }
    /**
     * Get the units for this per em, and store.
     */
    try
    {
      this.ascent = this.fontTable.getUnitsPerEm();
      if (this.type == 2)
      {
        this.cmap = new CmapReader(this.fontFile);
      }
      // isReady() reads vertical, so vertical has to be assigned before this call.
      initClipPath(this.fontFile.getNumGlyphs(), isReady());
    }
    catch (ParseException3 exception2)
    {
      // Unlike the first constructor, a failure here is only logged, so the object is still built
      // with whatever fields were set before it.
      Logger2.logException(exception2);
    }

  }

  @Override
  public boolean hasGlyph(char code, String charsetCode)
  {
    boolean returnCode = false;
    String charSet = getMetadata().getMetrics().styleName;
    // The style name is checked first, then each charset name, ignoring case; no match gives
    // false.
    if (charSet.equalsIgnoreCase(charsetCode))
    {
      return isGlyphSupported(code);
    }
    else
    {
      String[] s1 = getMetadata().getCharsetNames();
      if (s1 != null)
      {
        for (String s : s1)
        {
          if (s.equalsIgnoreCase(charsetCode))
          {
            return isGlyphSupported(code);
          }
        }
      }
    }
    return returnCode;
  }

  @Override
  public boolean isGlyphSupported(char code)
  {
    if (this.type == 2)
    {
      return this.cmap != null && this.cmap.hasGlyph(code);
    }
    else
    {
      return true;
    }
  }

  @Override
  public short getWeight()
  {
    return this.ascent;
  }

  @Override
  public float getAdvance(char code)
  {
    int offset;
    if (this.type == 2)
    {
      offset = this.cmap.getGlyphIndex(code);
    }
    else
    {
      // Without a cmap lookup the char's code is the glyph index; for example, 'A' maps to 65.
      offset = code & 0xFFFF;
    }
    try
    {
      return this.fontFile.getGlyphOffset(offset);
    }
    catch (ParseException3 e)
    {
      Logger2.logException(e);
    }
    return 0.0f;
  }

  @Override
  public CodeMap getMetrics()
  {
    try
    {
      if (this.cmap != null)
      {
        // Only a format 4 subtable yields a CodeMap; a missing cmap or subtable returns null.
        FormatFourCmap formatFour = this.cmap.getFormat4Map();
        if (formatFour != null)
        {
          return new CodeMap(formatFour, this.fontFile.getNumGlyphs());
        }
      }
    }
    catch (ParseException3 e)
    {
      Logger2.logException(e);
    }
    return null;
  }

  @Override
  public short[] getGlyphIndices()
  {
    short[] indices = null;
    try
    {
      indices = this.fontFile.readShortLocaTable();
    }
    catch (ParseException3 e)
    {
      Logger2.logException(e);
    }
    return indices;
  }

  @Override
  public byte[] getData()
  {
    // Encoded with the platform default charset.
    return fontName.getBytes();
  }

  @Override
  public boolean isReady()
  {
    return this.vertical;
  }

  /**
   * Fonts with a cmap get a DelegatingRenderer, others a FallbackRenderer; both also take the
   * file path.
   */
  public static final TextHandler createFont(PclXlDriver driver, int index, FontFile2 embeddedFile)
  {
    TextHandler internalFont;
    TrueTypeFontReader tt = embeddedFile.getStyle();
    if (tt.hasCmap())
    {
      internalFont = new DelegatingRenderer(driver, index, embeddedFile.path, tt);
    }
    else
    {
      internalFont = new FallbackRenderer(driver, index, embeddedFile.path, tt);
    }
    return internalFont;
  }

}
