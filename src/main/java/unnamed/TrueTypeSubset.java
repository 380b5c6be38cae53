/*
 * Splits a font's glyphs into groups whose rebuilt horizontal metrics table, and vertical one when
 * present, each stay within 0xFFFC bytes, and renumbers each group's glyphs densely.
 * splitIntoSubsets walks the glyphs from 1 upward and adds each one, plus its components
 * recursively, through collectComponentGlyphs, which reference-counts them per subset. When a
 * table outgrows the limit, that glyph is released again, the subset is finished, and a new subset
 * retries the glyph. finishTable turns the counted glyphs into runs held in a CharMapping, which
 * mapGlyph and readLongMetrics then read through.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

public class TrueTypeSubset {


  /**
   * These maps hold reference counts keyed by glyph index as a Short. Glyphs below firstHMetric,
   * the index from which readLongMetrics treats entries as 2 bytes, go in hMetricGlyphs, and the
   * rest go in hMetricRanges. The vertical pair is split the same way at firstVMetric.
   */
  private HashMap hMetricGlyphs = new HashMap();
  private HashMap vMetricGlyphs = new HashMap();
  private HashMap hMetricRanges = new HashMap();
  private HashMap vMetricRanges = new HashMap();
  private int firstHMetric;
  private int hmetricCount;
  private int hmtxSize;
  private long hmtxOffset;
  private int firstVMetric;
  private int vmetricCount;
  private int vmtxSize;
  private long vmtxOffset;
  /**
   * Set only when both tables looked up in the constructor exist. Otherwise the vertical counts
   * and sizes stay 0 and getVmtxData returns null.
   */
  private boolean hasVertical;
  private int numGlyphs;
  private TrueTypeFontReader source;
  /**
   * Built by finishTable and null before it, so mapGlyph, getHmtxData and getVmtxData all need
   * finishTable to have run first.
   */
  private CharMapping cmapTable;

  public TrueTypeSubset(final TrueTypeFontReader source) throws ParseException3 {
      this.source = source;
      firstHMetric = source.getNumHMetrics();
      hmtxOffset = source.getTableOffset((byte) 26);
      vmtxOffset = source.getTableOffset((byte) 35);
      if ( source.getTableOffset((byte) 34) != -1 && vmtxOffset != -1 ) {
        firstVMetric = source.getHmtxMetricCount();
        hasVertical = true;
      }
  }

  /**
   * Adds one glyph, or releases it when delete is set, together with every component glyph it
   * references. Read and format errors are logged and stop the walk, but counts already made stay
   * in place.
   */
  private static final void collectComponentGlyphs(final TrueTypeFontReader file, final int numGlyphs,
      final int indexToLocFormat, final int glyph, final TrueTypeSubset subset, final boolean delete) {
    long offset;
    short componentFlags;
    int end;
    try {
      if ( false ) throw new FormatException2();
      // With delete set, the glyph's reference count is decreased, and recursion stops while the
      // glyph is still referenced; when adding, recursion stops once a glyph has already been
      // counted.
      if ( delete ) { subset.remove(glyph); if ( subset.containsGlyph(glyph) ) { return; } }
      else { if ( !subset.addGlyph(glyph) ) { return; } }
      DataStream reader = file.getStream();
      final long glyfOffset = file.getTableOffset((byte) 28);
      int glyphOffset;
      // In format 0 the offset table holds unsigned 16-bit values that are half the real offset,
      // hence the doubling; in the other format it holds 32-bit offsets. The next entry gives the
      // end, so equal values mean an empty glyph with nothing to follow.
      if (indexToLocFormat == 0) {
        reader.seek(glyfOffset + glyph * 2, 0);
        glyphOffset = reader.readChar() * 2;
        end = reader.readChar() * 2;
      } else {
        reader.seek(glyfOffset + glyph * 4, 0);
        glyphOffset = reader.readInt();
        end = reader.readInt();
      }
      if ( end - glyphOffset != 0 ) {
        offset = glyphOffset + file.getTableOffset((byte) 22);
        reader.seek(offset, 0);
        componentFlags = reader.readShort();
        reader.seek(offset + 10L, 0);
        // A negative first 16-bit value marks a glyph built from components. Their records start
        // 10 bytes into the glyph data, and component indices at or beyond numGlyphs are only
        // logged.
        if ( componentFlags < 0 ) {
          do {
            componentFlags = reader.readShort();
            final int componentGlyph = reader.readChar();
            final long nextOffset = reader.getPosition();
            if ( componentGlyph < numGlyphs ) {
              collectComponentGlyphs(file, numGlyphs, indexToLocFormat, componentGlyph, subset, delete);
            } else { Logger2.warn("Unexpected glyph index was found: " + Integer.toString(componentGlyph)); }
            // words to skip: transform scale words plus one or two argument words
            int args = 0;
            // Example: flags 0x21 with no scale bits give args of 0 + 2, so the reader skips 4
            // bytes past the glyph index, and because bit 0x20 is set it reads another record.
            // Flags 0x08 alone give 1 + 1 = 2 words.
            if ( (componentFlags & 8) != 0 ) { args = 1; }
            else if ( (componentFlags & 0x40) != 0 ) { args = 2; }
            else if ( (componentFlags & 0x80) != 0 ) { args = 4; }
            args += (componentFlags & 1) != 0 ? 2 : 1;
            reader.seek(2L * args + nextOffset, 0);
          } while ( (componentFlags & 0x20) != 0 );
        }
      }
    } catch (IOException e) {
      Logger2.logException(e);
    } catch (DataFormatException2 e) {
      Logger2.logException(e);
    } catch (FormatException2 e) {
      Logger2.logException(e);
    }
  }

  /**
   * Fills res in new glyph order by walking cmapTable's lookup, with res[0] taken from the first
   * 4-byte entry. Indices below firstMetric copy a whole 4-byte entry into one slot. Higher
   * indices read 2-byte values and pack two per slot with the first in the high half, so 0x0012
   * then 0x0034 yield 0x00120034. A high half left unpaired at the end is written last.
   */
  private void readLongMetrics(final int[] res, final long offset, final int metricCount,
      final int firstMetric, final int hlength, final int smallhlength) {
    int even = 0;
    int k;
    int val = 0;
    int resIndex = 1;
    int lastGlyph = 1;
    final DataStream dataReader = source.getStream();
    try {
      if ( false ) throw new FormatException2();
      dataReader.seek(offset, 0);
      res[0] = (int) dataReader.readLong();
      for ( final CharLookup iterator = cmapTable.toLookup(); iterator.hasNext(); ++lastGlyph ) {
        if ( lastGlyph == metricCount - 1 ) {
          dataReader.seek((firstMetric - 1) * hlength + offset, 0);
          val = dataReader.readChar() << 16;
          ++even;
        }
        k = iterator.next();
        if ( k < firstMetric ) {
          dataReader.seek(k * hlength + offset, 0);
          res[resIndex++] = (int) dataReader.readLong();
        } else {
          dataReader.seek( (k - firstMetric) * smallhlength + firstMetric * hlength + offset, 0);
          if ( even % 2 == 0 ) { val = dataReader.readChar() << 16; }
          else { res[resIndex++] = dataReader.readShort() & 0xffff | val; }
          ++even;
        }
      }
      if ( even % 2 != 0 ) { res[resIndex] = val; }
    } catch (DataFormatException2 e) {
      Logger2.logException(e);
    } catch (FormatException2 e) {
      Logger2.logException(e);
    } catch (IOException e) {
      Logger2.logException(e);
    }
  }

  /**
   * Returns true when one table covering the whole font would exceed 0xFFFC bytes, counting 4
   * bytes per long entry and 2 per remaining glyph. Example: 40000 glyphs with 1000 long entries
   * give 39000 * 2 + 4000 = 82000, so the result is true. A ParseException3 is logged and yields
   * false.
   */
  public static boolean fitsInTable(final TrueTypeFontReader file) {
    try {
      final int numGlyphs = file.getNumGlyphs();
      final int numHMetrics = file.getNumHMetrics();
      final int numVMetrics = file.getHmtxMetricCount();
      if ( (numGlyphs - numHMetrics) * 2 + numHMetrics * 4 > 0xFFFC || (numVMetrics > 0 &&
              (numGlyphs - numVMetrics) * 2 + numVMetrics * 4 > 0xFFFC) ) { return true; }
    } catch (ParseException3 e) {
      Logger2.logException(e);
    }
    return false;
  }

  /**
   * Glyph 0 is never counted and always reports true. Counts are stored as Short and read back
   * unsigned, and the result is true only when this call made the count 1: the first add of glyph
   * 7 returns true and the second returns false.
   */
  private boolean incrementRefCount(HashMap set, HashMap ranges, final int threshold, final int glyph) {
    if ( glyph == 0 ) { return true; }
    if ( glyph >= threshold ) { set = ranges; }
    final Short old = (Short) set.get((short) glyph);
    final int count = old != null ? (old.shortValue() & 0xffff) + 1 : 1;
    set.put((short) glyph, (short) count);
    return count == 1;
  }

  public static Vector splitIntoSubsets(final TrueTypeFontReader file) throws ParseException3 {
    final int glyphCount = file.getNumGlyphs();
    final int indexToLocFormat = file.getIndexToLocFormat();
    TrueTypeSubset subset = new TrueTypeSubset(file);
    final Vector result = new Vector();
    for ( int i = 1; i < glyphCount; ++i ) {
      collectComponentGlyphs(file, glyphCount, indexToLocFormat, i, subset, false);
      if ( subset.getHmtxSize() > 0xFFFC || subset.getVmtxSize() > 0xFFFC ) {
        collectComponentGlyphs(file, glyphCount, indexToLocFormat, i, subset, true);
        subset.finishTable();
        result.addElement(subset);
        subset = new TrueTypeSubset(file);
        --i;
      }
    }
    // Any subset that has had a glyph added has an hmtxSize of at least 6, so the final partial
    // subset is kept. A font with a single glyph yields an empty Vector.
    if ( subset.getHmtxSize() > 0 ) {
      subset.finishTable();
      result.addElement(subset);
    }
    return result;
  }

  /**
   * A glyph not in the map is ignored. A count of 1 removes the key, so containsGlyph then reports
   * false; higher counts drop by one.
   */
  private void decrementRefCount(HashMap map, HashMap ranges, final int threshold, final int glyph) {
    if ( glyph >= threshold ) { map = ranges; }
    final Short stored = (Short) map.get((short) glyph);
    if (stored != null) {
      final int old = stored.shortValue() & 0xffff;
      if ( old > 1 ) { map.put((short) glyph, (short) (old - 1)); }
      else { map.remove((short) glyph); }
    }
  }

  /**
   * Example: with 3 counted low glyphs and 2 high ones, hmetricCount is 5 and hmtxSize is 5 * 4 +
   * (2 - 1) * 2 = 22.
   */
  private void update() {
    hmetricCount = hMetricGlyphs.size() + 2;
    hmtxSize = hmetricCount * 4 + (hMetricRanges.size() - 1) * 2;
    if ( hasVertical ) {
      vmetricCount = vMetricGlyphs.size() + 2;
      vmtxSize = vmetricCount * 4 + (vMetricRanges.size() - 1) * 2;
    }
  }

  /**
   * Scans codes 1 to 65535 and records each run of consecutive counted glyphs as a start, an end
   * and a delta that maps the run onto new indices counted up from 1. Example: glyphs 3, 4 and 9
   * give a run from 3 to 4 with delta -2 and a run at 9 with delta -6, so glyph 9 becomes 3. A run
   * still open at 65535 is closed with -1, which is 0xFFFF as a char.
   */
  public void finishTable() {
    boolean inSequence = false;
    final Vector starts = new Vector();
    final Vector ends = new Vector();
    final Vector deltas = new Vector();
    final Set keys = hMetricGlyphs.keySet();
    final Set ranges = hMetricRanges.keySet();
    int rangePos = 1;
    this.numGlyphs = hMetricGlyphs.size() + hMetricRanges.size() + 1;
    for ( int c = 1; c < 65536; ++c ) {
      final Short key = (short) c;
      if ( keys.contains(key) || ranges.contains(key) ) {
        if ( !inSequence ) {
          starts.addElement(key);
          final short delta = (short)(rangePos - c);
          inSequence = true;
          deltas.addElement(delta);
        }
        ++rangePos;
      } else { if ( inSequence ) { ends.addElement((short) (c - 1)); inSequence = false; } }
    }
    // The count maps are dropped here, so addGlyph and remove must not be called after
    // finishTable.
    hMetricGlyphs.clear();
    hMetricRanges.clear();
    vMetricGlyphs.clear();
    vMetricRanges.clear();
    hMetricGlyphs = null;
    hMetricRanges = null;
    vMetricGlyphs = null;
    vMetricRanges = null;
    if (inSequence) { ends.addElement((short) -1); }
    final int size = starts.size();
    final char[] charStarts = new char[size];
    final char[] charEnds = new char[size];
    final char[] charDeltas = new char[size];
    for (int i = 0; i < size; ++i) {
      charStarts[i] = (char) ((Short) starts.elementAt(i)).shortValue();
      charEnds[i] = (char) ((short) ends.elementAt(i));
      charDeltas[i] = (char) ((short) deltas.elementAt(i));
    }
    try {
      cmapTable = new CharMapping(charStarts, charEnds, charDeltas);
    } catch (FormatException2 e) {
      Logger2.logException(e);
    }
  }

  public int getHmtxSize() { return hmtxSize; }

  public int getVmtxSize() { return vmtxSize; }

  public int[] getHmtxData() {
    // Rounds the byte size up to whole ints, so 22 bytes give 6 slots.
    final int[] res = new int[(this.getHmtxSize() + 3) / 4];
    this.readLongMetrics(res, hmtxOffset, hmetricCount, firstHMetric, 4, 2);
    return res;
  }

  public int[] getVmtxData() {
    if ( hasVertical ) {
      final int[] res = new int[(this.getVmtxSize() + 3) / 4];
      this.readLongMetrics(res, vmtxOffset, vmetricCount, firstVMetric, 4, 2);
      return res;
    } else { return null; }
  }

  public int getNumGlyphs() { return numGlyphs; }

  public int getHmetricCount() { return hmetricCount; }

  public int getVmetricCount() { return vmetricCount; }

  public int mapGlyph(final int glyph) {
    if ( glyph != 0 ) { return cmapTable.findCharIndex((char) glyph); }
    return glyph;
  }

  public boolean addGlyph(final int glyph) {
    boolean res = this.incrementRefCount(hMetricGlyphs, hMetricRanges, firstHMetric, glyph);
    // The result is true only if the glyph was new in the horizontal counts and, when vertical
    // metrics exist, in the vertical counts as well.
    if ( hasVertical ) { res = (this.incrementRefCount(vMetricGlyphs, vMetricRanges, firstVMetric, glyph) && res); }
    this.update();
    return res;
  }

  private boolean containsGlyph(final int glyph) {
    return (glyph >= firstHMetric ? hMetricRanges : hMetricGlyphs).containsKey((short) glyph);
  }

  public void remove(final int glyph) {
    this.decrementRefCount(hMetricGlyphs, hMetricRanges, firstHMetric, glyph);
    if ( hasVertical ) this.decrementRefCount(vMetricGlyphs, vMetricRanges, firstVMetric, glyph);
    this.update();
  }

}
