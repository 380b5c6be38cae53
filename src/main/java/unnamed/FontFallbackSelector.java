/*
 * Builds font metrics and glyph-map records for four style variants from the registered fonts and
 * the print-engine slots. A slot left at -1 is unset, and each public getter picks a slot and a
 * font through its own fallback order. It then asks the driver for a font instance via
 * queryEngineInfo and caches the result until releaseFonts. setPrinterCapabilities must run first,
 * because the driver comes from it. createInfo labels each record "PrintEngine:" plus the slot,
 * and renderPrintEngine parses that label back to request a font instance with the slot's code
 * ranges and style.
 */
package unnamed;

import java.util.HashMap;

public class FontFallbackSelector extends FontEntry
{
  /**
   * Engine slot indexes, where -1 means unset. selectFontForSlot pairs primary with regularFont,
   * secondary with boldFont, quaternary with italicFont and any other value with boldItalicFont.
   */
  private int primarySlot = -1;
  private int secondarySlot = -1;
  private int tertiarySlot = -1;
  private int quaternarySlot = -1;
  /**
   * Maps a slot Integer to the IdSequence that renderPrintEngine got from findIndex, so the lookup
   * runs once per slot until releaseFonts clears it.
   */
  private final HashMap engineCache = new HashMap();
  private FontMetrics regularFont;
  private FontMetrics boldFont;
  private FontMetrics italicFont;
  private FontMetrics boldItalicFont;
  private RenderFactory printerCapabilities;
  private DocumentBuilder driver;
  /**
   * Lazy caches for the metrics getters, and below them for the glyph getters. A null result is
   * stored as null, so a failed lookup runs again on the next call.
   */
  private FontHeader primaryMetricsCache;
  private FontHeader secondaryMetricsCache;
  private FontHeader tertiaryMetricsCache;
  private FontHeader quaternaryMetricsCache;
  private TextRecord primaryInfoCache;
  private TextRecord secondaryInfoCache;
  private TextRecord tertiaryInfoCache;
  private TextRecord quaternaryInfoCache;
  FontFallbackSelector()
  {
  }

  /**
   * Tries boldItalic, then bold, italic and regular, and returns null only when no font is set.
   * getBoldItalicMetrics uses this order.
   */
  private FontMetrics pickFirstFontA()
  {
    FontMetrics font = boldItalicFont;
    if (font == null)
      font = boldFont; 
    if (font == null)
      font = italicFont; 
    if (font == null)
      font = regularFont; 
    return font;
  }

  /**
   * Tries primary, then quaternary, secondary and tertiary, and returns -1 only if all four are
   * unset. The regular metrics and glyph getters use it.
   */
  private final int pickFirstSlotA()
  {
    int slot = primarySlot;
    if (slot == -1)
      slot = quaternarySlot; 
    if (slot == -1)
      slot = secondarySlot; 
    if (slot == -1)
      slot = tertiarySlot; 
    return slot;
  }

  /**
   * Tries tertiary, then secondary, quaternary and primary, for the bold-italic getters.
   */
  private final int pickFirstSlotB()
  {
    int slot = tertiarySlot;
    if (slot == -1)
      slot = secondarySlot; 
    if (slot == -1)
      slot = quaternarySlot; 
    if (slot == -1)
      slot = primarySlot; 
    return slot;
  }

  /**
   * Tries secondary, then primary, tertiary and quaternary, for the bold getters.
   */
  private final int pickFirstSlotC()
  {
    int slot = secondarySlot;
    if (slot == -1)
      slot = primarySlot; 
    if (slot == -1)
      slot = tertiarySlot; 
    if (slot == -1)
      slot = quaternarySlot; 
    return slot;
  }

  /**
   * Tries quaternary, then primary, tertiary and secondary, for the italic getters.
   */
  private final int pickFirstSlotD()
  {
    int slot = quaternarySlot;
    if (slot == -1)
      slot = primarySlot; 
    if (slot == -1)
      slot = tertiarySlot; 
    if (slot == -1)
      slot = secondarySlot; 
    return slot;
  }

  /**
   * Yields null when the slot is unset, the driver is missing, the engine returns no instance or
   * no widths, or queryEngineInfo throws EndOfDataException, which is swallowed here.
   */
  private final static FontHeader createMetrics(FontMetrics font, int slot, DocumentBuilder driver)
  {
    FontHeader metrics = null;
    if ((slot > -1) && (driver != null)) {
      try {
        FontInstance handle = queryEngineInfo(slot, driver);
        if (handle != null) {
          short[] widths = handle.getWidths();
          if (widths != null) {
            metrics = buildMetrics(font, widths);
          }
        }
      } catch (EndOfDataException d) {  } 
    }

    return metrics;
  }

  /**
   * Copies the font's vertical and bounding values into a FontHeader and zero-fills the remaining
   * fields. The widths array and its length go in as given.
   */
  private static FontHeader buildMetrics(FontMetrics font, short[] widths)
  {
    short capHeight = font.capHeight;
    short lineGap = font.lineGap;
    short winAscent = font.winAscent;
    short typoAscent = font.typoAscent;
    short typoLineGap = font.typoLineGap;
    short flagsA = (short)(font.flagsA);
    short flagsB = font.flagsB;
    short ascender = font.ascender;
    short minX = font.minX;
    short underlineThick = font.underlineThick;
    short maxX = font.maxX;
    short minY = font.minY;
    short underlinePos = font.underlinePos;
    short stemH = font.stemH;
    short typoDescent = font.typoDescent;
    short weightClass = font.weightClass;
    // This is 0 when the first panose byte is 2 and 1 otherwise. The family flag below is 0 only
    // for panoseFamily 1.
    int panoseKind = font.getPanose()[0] == 2 ? 0 : 1;
    int familyKind = font.panoseFamily == 1 ? 0 : 1;
    int classSubclass = 2;
    short symbolFirst = 0;
    short symbolLast = 0;

    int classFamily;
    // Maps panoseSerif to a class pair: 1 gives 2/2, 2 gives 2/11, 4 gives 3/2, 5 gives 4/2, and
    // any other value gives 0/2, because classSubclass starts at 2.
    switch (font.panoseSerif) {
    case 0x01:
      classFamily = 2;
      classSubclass = 2;
      break;
    case 0x02:
      classFamily = 2;
      classSubclass = 11;
      break;
    case 0x04:
      classFamily = 3;
      break;
    case 0x05:
      classFamily = 4;
      break;
    default:
      classFamily = 0;
    }

    int fontCategory;
    // panoseFamily 1 sets category 9 and uses winDescent as both symbol bounds, so winDescent 200
    // gives the range 200..200. Other families leave the category and both bounds at 0.
    if (font.panoseFamily == 0x01) {
      fontCategory = 9;
      symbolLast = font.winDescent;
      symbolFirst = symbolLast;
    } else {
      fontCategory = 0;
    }

    return new FontHeader(capHeight, (short) 0, lineGap, (short) 0,
    (short) 0, (short) 0, winAscent, typoAscent,
    typoLineGap, flagsA, flagsB, ascender,
    minX, underlineThick, maxX, minY,
    underlinePos, stemH, typoDescent, weightClass,
    (short) 0, (short) 0, (short) 0, (short) 0,
    (short) panoseKind, (short) familyKind, (byte) 0,
    (byte) 0, (byte) 0, (byte) 0, (byte) classFamily,
    (byte) classSubclass, (byte) 0, (byte) fontCategory, (byte) 0,
    (byte) 0, (byte) 0, (byte) 0, (byte) 0,
    (byte) 0, symbolFirst, symbolLast, widths.length, widths,
    null);
  }

  /**
   * Converts the engine's cmap into a TextRecord, halving segCountX2, so 24 becomes a segment
   * count of 12. Returns null under the same conditions as createMetrics, or when the cmap is
   * missing.
   */
  private final static TextRecord createInfo(int index, DocumentBuilder drv)
  {  TextRecord info = null;
    if((index > -1) && (drv != null))
    {
      try
      {
        FontInstance fontInfo = queryEngineInfo(index, drv);
        if(fontInfo != null)
        {
          CharMap2 table = fontInfo.getCmap();
          if(table != null)
            info = new TextRecord((short) (table.segCountX2 / 2), (short) 
            table.searchRange, (short) table.entrySelector, (short) table.rangeShift, 
            table.startCodes, table.endCodes, table.idDelta, (short) 0, 
            table.idRangeOffset, (short) table.glyphCount, "PrintEngine:" + index, (short) 0);
        }
      } catch(EndOfDataException e)
      {
      }
    }
    return info;
  }

  /**
   * Requests only the slot index, with rendering 0 and no code ranges, unlike renderPrintEngine,
   * which also adds ranges and style.
   */
  private final static FontInstance queryEngineInfo(int index, DocumentBuilder drv)
  throws EndOfDataException
  {
    FontSpec query = new FontSpec();
    query.rendering = 0;
    query.glyphIndex = index;
    query.codeRanges = null;
    return drv.createFontInstance(query);
  }

  /**
   * Compares against primary, then secondary, then quaternary, so if two slots share an index the
   * earlier one decides. An index matching none of these, tertiary included, gets boldItalicFont.
   */
  private final FontMetrics selectFontForSlot(int slot)
  {
    FontMetrics font;

    if (slot == primarySlot)
      font = regularFont;
    else if (slot == secondarySlot)
      font = boldFont;
    else if (slot == quaternarySlot)
      font = italicFont;
    else
      font = boldItalicFont;

    return font;
  }

  /**
   * Tries regular, then italic, bold and boldItalic.
   */
  private FontMetrics pickFontForPrimary()
  {
    FontMetrics font = regularFont;
    if (font == null)
      font = italicFont;
    if (font == null)
      font = boldFont;
    if (font == null)
      font = boldItalicFont;

    return font;
  }

  /**
   * Tries bold, then regular, boldItalic and italic.
   */
  private FontMetrics pickFontForSecondary()
  {
    FontMetrics font = boldFont;
    if (font == null)
      font = regularFont;
    if (font == null)
      font = boldItalicFont;
    if (font == null)
      font = italicFont;

    return font;
  }

  /**
   * Tries italic, then regular, boldItalic and bold.
   */
  private FontMetrics pickFontForTertiary()
  {
    FontMetrics font = italicFont;
    if (font == null)
      font = regularFont;
    if (font == null)
      font = boldItalicFont;
    if (font == null)
      font = boldFont;

    return font;
  }

  /**
   * When the regular slot is unset, a copy of the chosen font is adjusted so the stored font is
   * untouched. The result is cached until releaseFonts.
   */
  public FontHeader getRegularMetrics()
  {
    if(primaryMetricsCache == null)
    {
      FontMetrics font = pickFontForPrimary();
      // Without a slot of its own, the header borrows another font's data, so a copy is forced to
      // panoseWeight 64 and weightClass 400.
      if(primarySlot == -1)
      {
        font = font.copy();
        font.panoseWeight = 64;
        font.weightClass = 400;
      }
      // The slot can differ from the font's own style. With only quaternarySlot set, for example,
      // the widths come from that slot while the font is still regularFont.
      this.primaryMetricsCache = createMetrics(font, this. 
      pickFirstSlotA(), this.driver);
    }
    return this.primaryMetricsCache;
  }

  public FontHeader getBoldItalicMetrics()
  {  if(this.quaternaryMetricsCache == null)
  {
    FontMetrics font = pickFirstFontA();
    // When the tertiary slot is missing, the copy gets panoseWeight 33 and weightClass 700.
    if(this.tertiarySlot == -1)
    {
      font = font.copy();
      font.panoseWeight = 33;
      font.weightClass = 700;
    }
    this.quaternaryMetricsCache = createMetrics(font, 
    this.pickFirstSlotB(), this.driver);
  }
    return this.quaternaryMetricsCache;
  }

  public FontHeader getItalicMetrics()
  {  if(this.tertiaryMetricsCache == null)
  {
    FontMetrics font = pickFontForTertiary();
    // When the quaternary slot is missing, only panoseWeight changes, to 1, and weightClass keeps
    // the chosen font's value.
    if(this.quaternarySlot == -1)
    {
      font = font.copy();
      font.panoseWeight = 1;
    }
    this.tertiaryMetricsCache = createMetrics(font, 
    this.pickFirstSlotD(), this.driver);
  }
    return this.tertiaryMetricsCache;
  }

  public FontHeader getBoldMetrics()
  {
    if(this.secondaryMetricsCache == null)
    {
      FontMetrics font = pickFontForSecondary();
      // When the secondary slot is missing, the copy gets panoseWeight 32 and weightClass 700.
      if(this.secondarySlot == -1)
      {
        font = font.copy();
        font.panoseWeight = 32;
        font.weightClass = 700;
      }
      this.secondaryMetricsCache = createMetrics(font, 
      this.pickFirstSlotC(), this.driver);
    }
    return this.secondaryMetricsCache;
  }

  /**
   * Uses the same slot order as getRegularMetrics, so the metrics and the glyph map come from the
   * same engine slot.
   */
  public TextRecord getRegularGlyphs()
  {  if(this.primaryInfoCache == null)
    this.primaryInfoCache = createInfo(this.pickFirstSlotA(), 
    this.driver);
  return this.primaryInfoCache;
  }

  /**
   * This and the other has methods are true only when the style has a slot of its own, not a
   * fallback.
   */
  public boolean hasPrimarySlot()
  {  return this.primarySlot >= 0;
  }

  public TextRecord getBoldItalicGlyphs()
  {  if(this.quaternaryInfoCache == null)
    this.quaternaryInfoCache = createInfo(this.pickFirstSlotB(), this.driver);
  return this.quaternaryInfoCache;
  }

  public TextRecord getItalicGlyphs()
  {  if(this.tertiaryInfoCache == null)
    this.tertiaryInfoCache = createInfo(this.pickFirstSlotD(), this.driver);
  return this.tertiaryInfoCache;
  }

  public TextRecord getBoldGlyphs()
  {  if(this.secondaryInfoCache == null)
    this.secondaryInfoCache = createInfo(this.pickFirstSlotC(), this.driver);
  return this.secondaryInfoCache;
  }

  /**
   * Drops every cached header, record and engine sequence. Slots, fonts and driver stay, so the
   * next getter call rebuilds from the engine.
   */
  public void releaseFonts()
  {  this.primaryMetricsCache = null;
    this.tertiaryMetricsCache = null;
    this.secondaryMetricsCache = null;
    this.quaternaryMetricsCache = null;
    this.primaryInfoCache = null;
    this.tertiaryInfoCache = null;
    this.secondaryInfoCache = null;
    this.quaternaryInfoCache = null;
    this.engineCache.clear();
  }

  public boolean hasBoldItalicMetrics()
  {
    return this.tertiarySlot >= 0;
  }

  public boolean hasItalicMetrics()
  {
    return this.quaternarySlot >= 0;
  }

  /**
   * Until this runs, driver stays null, so createMetrics and createInfo return null and
   * renderPrintEngine has no capabilities to consult.
   */
  public void setPrinterCapabilities(RenderFactory printerCapabilities)
  {
    this.printerCapabilities = printerCapabilities;
    this.driver = printerCapabilities.getDriver();
  }

  public boolean hasBoldMetrics()
  {
    return this.secondarySlot >= 0;
  }

  /**
   * Also copies the inherited familyName from this font, which the other font setters do not do.
   */
  public void setRegularFont(FontMetrics font)
  {
    regularFont  = font;
    familyName = font.familyName;
  }

  public void setBoldFont(FontMetrics font)
  {
    boldFont = font;
  }

  public void setItalicFont(FontMetrics font)
  {
    italicFont = font;
  }

  public void setBoldItalicFont(FontMetrics font)
  {
    boldItalicFont = font;
  }

  /**
   * Only labels made by createInfo are handled. A malformed or negative slot, or a format
   * error, yields null.
   */
  public final FontInstance renderPrintEngine(TextStyle2 font)
  {
    String label = font.glyphMap.label;
    if(label.startsWith("PrintEngine:"))
    {
      int bufD = -1;
      try
      {
        // replaceAll strips the prefix, so "PrintEngine:3" gives 3. A parse failure leaves -1.
        bufD = Integer.parseInt(label.replaceAll("PrintEngine:", ""));
      } catch(NumberFormatException e)
      {
      }
      try
      {
        if (bufD > -1)
        {
          FontSpec info = new FontSpec();
          info.rendering = 0;
          info.glyphIndex = bufD;
          IdSequence seq = (IdSequence)this.engineCache.get(Integer.valueOf(bufD));

          if (seq != null) {
            info.codeRanges = seq.getSequence();
          } else {
            // On first use of a slot, asks printerCapabilities for the sequence of the font paired
            // with that slot, then stores it for reuse.
            seq = this.printerCapabilities.findIndex(this.selectFontForSlot(bufD));
            info.codeRanges = seq.getSequence();
            this.engineCache.put(Integer.valueOf(bufD), seq);
          }
          // Takes the style flags from the painter, which is cast to PrintGraphicsBridge, together
          // with the baseline as a float and the line weight.
          info.writeArc(((PrintGraphicsBridge)font.painter).getFontStyleFlags(font),
          (float) font.baseline, font.lineWeight);
          return this.driver.createFontInstance(info);
        }
      } catch(EndOfDataException e)
      {
        return null;
      }
    }
    return null;
  }

  /**
   * The slot setters do not clear the caches, so call releaseFonts after changing a slot that a
   * getter has already used.
   */
  public void setPrimarySlot(int primarySlot)
  {
    this.primarySlot = primarySlot;
  }

  public void setQuaternarySlot(int quaternarySlot)
  {
    this.quaternarySlot = quaternarySlot;
  }

  public void setSecondarySlot(int secondarySlot)
  {
    this.secondarySlot = secondarySlot;
  }

  public void setTertiarySlot(int tertiarySlot)
  {
    this.tertiarySlot = tertiarySlot;
  }
}
