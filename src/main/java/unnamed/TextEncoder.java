/*
 * Builds a PostScript font from a TrueType reader, either directly or from a FontSpec. Each
 * constructor fills the PostScript name, the metrics, the units-per-em value and, where needed, a
 * cmap table. The static factories pick EmbeddedFontWriter or IdentityCidFont depending on
 * tt.hasTable(). When fontType is 2, glyph queries go through the cmap; otherwise the character
 * code itself serves as the glyph index. Parse failures are logged, and the affected fields keep
 * their defaults instead of an exception being thrown.
 */
package unnamed;

/**
 * A PostScript font based on a TrueType font.
 */
public abstract class TextEncoder extends AbstractPsFont
{
  /**
   * The TrueTypeFont that this font is based on.
   */
  protected TrueTypeReader font;

  /**
   * The PostScript name of this font.
   */
  protected String fontName;

  /**
   * Returned by getVersion. The spec constructor replaces it with the underline value, with the
   * two low bits forced on.
   */
  private short flags = 2;

  private FontMapper2 fontData;

  private FontInfo2 fontMetrics;

  private short glyphCount;

  protected CmapTable cmapTable;

  protected TextEncoder(int encoding, TrueTypeReader tt)
  {
    super(encoding, (byte) 2);
    vertical = true;
    font = tt;
    // A FontParseException skips the rest of this block, so later fields such as fontName,
    // glyphCount or cmapTable may stay null or zero.
    try 
    {
      fontData = new FontMapper2(font);
      fontMetrics = new FontInfo2();
      fontMetrics.load(fontData.buildFontInfo());
      // We add a bit of the encoding on the font name to distiguish
      // different TT fonts with the same name.
      FontNames names = font.readFontNames();
      // Appends the encoding as upper-case hex, so encoding 255 adds the suffix FF.
      fontName = PostScriptGraphics2.encodeName(names.fourthText)
        + Integer.toHexString(encoding).toUpperCase();
      glyphCount = fontData.getUnitsPerEm();
      cmapTable = new CmapTable(tt);
    } catch (FontParseException e) 
    { Log.logThrowable(e); }
  }

  protected TextEncoder(FontSpec spec)
  {
    super(spec.glyphIndex, spec.decoration);
    fontName = PostScriptGraphics2.encodeName(spec.name);
    
    ByteReader ttFile = spec.glyphMap;
    fontData = new FontMapper2(ttFile);
    font = fontData.getFontFile();
    flags = (short)spec.underline;
    // Forces bits 0 and 1 on. For example, an underline value of 4 becomes 7.
    flags |= 0x3;
    
    FontInfo3 metrics = fontData.buildFontInfo();
    // When no font info is available, fontMetrics stays null and getDocumentFormat returns null.
    if (metrics != null)
    {
      fontMetrics = new FontInfo2();
      fontMetrics.load(metrics);
    }
    try
	{
      glyphCount = fontData.getUnitsPerEm();
      if (fontType == 2)
        cmapTable = new CmapTable(font);
	}
    catch (FontParseException e)
	{ Log.logThrowable(e); }
    vertical = true;
  }

  /**
   * Chooses the concrete class by whether the reader reports a table. Both receive the same
   * encoding and reader.
   */
  public static final LocationFilter create(int encoding, TrueTypeReader tt)
  { return (tt.hasTable()) ? new EmbeddedFontWriter(encoding, tt)
      : new IdentityCidFont(encoding, tt); }

  public static final LocationFilter createFrom(FontSpec spec)
  {
    ByteReader ttFile = spec.glyphMap;
    FontMapper2 map = new FontMapper2(ttFile);
    TrueTypeReader tt = map.getFontFile();

    // EmbeddedFontWriter gets only the glyph index and the reader, while IdentityCidFont is built
    // from the whole spec.
    return (tt.hasTable()) ? new EmbeddedFontWriter(spec.glyphIndex, tt)
      : new IdentityCidFont(spec);
  }

  @Override
  public boolean matchesAt(char c, String name)
  {
    boolean isMatching = false;
    
    FontInfo2 fontMap = getDocumentFormat();
    if (fontMap == null)
      return false;
    // The name is compared case-insensitively, first with the primary font name and then with each
    // alias. A match then depends on isDelimiter(c).
    if (fontMap.getFontInfo().name.equalsIgnoreCase(name))
    { isMatching = isDelimiter(c); }
    else
    {
      String[] alts = getDocumentFormat().getAltNames();
      if (alts != null)
      {
        for (String alt : alts)
        {
          if (alt.equalsIgnoreCase(name))
            return isDelimiter(c);
        }
      }
    }
    return isMatching;
  }

  @Override
  public byte getMode()
  { return 2; }

  @Override
  public boolean isDelimiter(char c)
  {
    if (fontType == 2)
      return cmapTable.containsGlyph(c);
    return true;
  }

  @Override
  public short getVersion()
  { return flags; }

  @Override
  public float getWidth(char ch)
  {
    // Masks to 0..65535, so 'A' gives index 65 unless the cmap remaps it. On a parse error the
    // width returned is 0.
    int offset = ch & 0xFFFF;
    int item = 0;
    
    if (fontType == 2)
      offset = cmapTable.getGlyphIndex(ch);
    try 
    { item = font.getLongHorMetric(offset); }
    catch (FontParseException e) 
    { Log.logThrowable(e); }
    return item;
  }

  @Override
  public short getFlags()
  { return glyphCount; }

  @Override
  public FontInfo2 getDocumentFormat()
  { return fontMetrics; }

  @Override
  public boolean isEnabled()
  { return false; }

  @Override
  public CharMap2 getOptions()
  {
    CharMap2 set = null;
    
    try
	{
      TrueTypeSubset glyph = font.getFontFile();
      // Detaches the font file while the format-4 map is built, and reattaches it afterwards. The
      // result is null when there is no cmap or no format-4 map.
      if (glyph != null)
        font.setFontFile(null);
      try
      {
        GlyphMetrics table4Map;
        if (cmapTable != null && (table4Map = cmapTable.getFormat4Map()) != null)
          set = new CharMap2(table4Map, font.getNumGlyphs());
      }
      finally
      { font.setFontFile(glyph); }
	}
	catch (FontParseException e)
	{ Log.logThrowable(e); }
    
    return set;
  }

  @Override
  public short[] getTable()
  {
    short[] table = null;
    try 
    { table = font.readLoca(); }
    catch (FontParseException e) 
    { Log.logThrowable(e); }
    return table;
  }

  @Override
  public byte[] getBytes2()
  { return fontName.getBytes(); }
}
