/*
 * Text run that draws a string glyph by glyph, using a PostScript font file loaded from the cache
 * directory and width and cmap data taken from the font spec's encoding. The constructor copies
 * the encoding's segment tables into grx, which getWidth uses to look up glyph indices. drawText
 * scales each glyph by its width relative to defaultWidth and hands it to drawChar.
 */
package unnamed;

import java.io.IOException;

public class PsTextFont extends GlyphTextRun {
  private final short[] glyphWidths;
  private final int          weight;
  private final short        defaultWidth;
  private final GlyphMetrics          grx;

  public PsTextFont(PclXlDriver xld, FontSpec fontSpec) {
    super(xld, fontSpec, loadFontFile(fontSpec));
    glyphWidths = fontSpec.encoding.getShortArray();
    defaultWidth = fontSpec.encoding.readShort();
    originX = (short)fontSpec.encoding.getOffset();
    originY = (short)fontSpec.encoding.getNameCount();
    weight = fontSpec.weight;
    grx = new GlyphMetrics();
    CodeMap map = fontSpec.encoding.getHeader();
    // The cmap stores twice the segment count, so a doubledKind of 20 gives 10 segments.
    grx.segCount = (map.doubledKind / 2);
    grx.startCodes = map.bufB;
    grx.endCodes = map.bufA;
    grx.idDelta = map.bufC;
    grx.idRangeOffset = map.bufD;
    grx.searchRange = map.flagsA;
    grx.entrySelector = map.flagsB;
    grx.rangeShift = map.flagsC;
  }

  private void drawChar(String key, int index, float scale, float baseline) {
    try {
      // A glyph index that definedGlyphs already marks is skipped, so each index is written at
      // most once while it stays marked. An IOException is logged and the caller's loop carries on
      // with the next character.
      if (!this.glyphCache.isGlyphLoaded(index)) {
        textWriter.writeGlyph(key, index, scale, baseline);
        this.glyphCache.markGlyphLoaded(index);
      }
    } catch (IOException y) {
      Log.logThrowable(y);
    }
  }

  /**
   * The font is looked up as the cache directory plus psName plus ".ps". If loading fails, the
   * error is logged and null goes to the superclass.
   */
  private static CharMap loadFontFile(FontSpec schrifts) {
    CharMap aph = null;
    try {
      String fontPath = DriverLoader.getCacheDir() + schrifts.psName + ".ps";
      aph = SingletonHolder.getInstance().createFont(fontPath, schrifts.decoration, null, null);
    } catch (Exception y) {
      Log.logThrowable(y);
    }
    return aph;
  }

  @Override
  public boolean isDelimiter(char sy) {
    int fn = this.getGlyphId(sy);
    return (fn != 0);
  }

  @Override
  public float getWidth(char sy) {
    int fn = grx.findCharIndex(sy);

    // An index past the end of the width table is clamped to the last entry. With 256 widths, an
    // index of 300 reads entry 255.
    if (fn >= this.glyphWidths.length) {
      fn = this.glyphWidths.length - 1;
    }

    return (float) this.glyphWidths[fn];
  }

  @Override
  public short getFlags() {
    return this.defaultWidth;
  }

  @Override
  public void setFontName(String txt) {

    // A weight of 700 gives 0.7, which is passed to drawChar as the baseline argument for every
    // glyph.
    float fs = (float)weight / 1000.0F;
    String sy = this.getCacheKey();
    this.startText(sy);
    textWriter.begin();

    for (int i = 0; i < txt.length(); ++i) {
      char sym = txt.charAt(i);
      float width = this.getWidth(sym);
      // The width is normalised by the default width, so 500 over 1000 gives a scale of 0.5.
      width /= (float) this.defaultWidth;
      int symbol = this.getGlyphId(sym);
      this.drawChar(sy, symbol, width, fs);
    }

    textWriter.finish();
  }
}
