/*
 * Font drawer backed by a PFR font file. Glyph support and advances come from the file's character
 * map and advance-width table, which are fetched on first use and then cached.
 */
package unnamed;

public class OutlineFont extends TextRunDrawer
{
  private CodeMap codeMap;
  private final PfrFontFile pfrFont;
  private short[] advanceWidths;

  public OutlineFont(PclXlDriver pclXlDriver, FontRequest fRequest, PfrFontFile pfrFontFile)
  {
    super(pclXlDriver, new FontInfo((FontSpec) fRequest), pfrFontFile.createFont());
    this.font = pfrFontFile.getMetrics();
    this.baseName = this.font.getMetrics().postScriptName;
    this.pfrFont = pfrFontFile;
  }

  @Override
  public boolean hasGlyph(char code, String name)
  {
    // Matches the name case-insensitively against the base PostScript name first, then the
    // metadata aliases. An unmatched name gives false without checking the glyph.
    boolean result = false;
    if (this.baseName.equalsIgnoreCase(name))
    {
      result = isGlyphSupported(code);
    }
    else
    {
      String[] aliases = getMetadata().getAliases();
      if (aliases != null)
      {
        for (int i = 0; i < aliases.length; ++i)
        {
          if (aliases[i].equalsIgnoreCase(name))
          {
            result = isGlyphSupported(code);
            break;
          }
        }
      }
    }

    return result;
  }

  @Override
  public boolean isGlyphSupported(char code)
  {
    // A glyph counts as present only when charWidth is non-zero, so a character that maps to zero
    // reads as absent.
    return charWidth(code) != 0;
  }

  @Override
  public short getWeight()
  {
    return (short) this.font.getMetrics().weight;
  }

  @Override
  public float getAdvance(char charCode)
  {
    // The charWidth result is used as an index into the cached advance-width table.
    return getGlyphIndices()[charWidth(charCode)];
  }

  @Override
  public CodeMap getMetrics()
  {
    if (this.codeMap == null)
      this.codeMap = this.pfrFont.getCharMap();
    return this.codeMap;
  }

  @Override
  public short[] getGlyphIndices()
  {
    if (this.advanceWidths == null)
      this.advanceWidths = this.pfrFont.getAdvanceWidths();
    return this.advanceWidths;
  }

}
