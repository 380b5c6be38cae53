/*
 * Exposes a font's metrics, encoding and glyph names through TableReader. The constructor picks
 * the encoding: a TextRecord labelled "CID" has none, and any other uses CodeTable.CODES indexed
 * by fontInfo.extra. Most getters read straight from the FontHeader or TextRecord.
 */
package unnamed;

import java.io.IOException;

public class FontGlyphSource implements TableReader
{
  private final int weight;
  private final TextRecord fontInfo;
  private final LookupEntry encodingTable;
  private final FontHeader metrics;
  private final String[] glyphNames;
  private int[] charCodes;

  FontGlyphSource(FontHeader metrics, TextRecord fontInfo, int weight, String[] glyphNames)
  {
    this.metrics = metrics;
    this.fontInfo = fontInfo;
    this.weight = weight;
    this.glyphNames = glyphNames;
    if(fontInfo.label.equals("CID")) 
      encodingTable = null;
    else
      encodingTable = CodeTable.CODES[fontInfo.extra];
  }

  /**
   * With an encoding, its code field gives the count; in CID mode, the header's extraCount does.
   */
  public int getTableCount()
  {
    return encodingTable != null?encodingTable.code:metrics.extraCount;
  }

  /**
   * Sets hidden on the entry taken from CodeTable.CODES, so every reader holding that entry then
   * sees isAtEnd as true.
   */
  public void reset()
  {
    encodingTable.hidden = true;
  }

  public short readShort()
  {
    return metrics.scale;
  }

  /**
   * Rewrites a few encoding names to other glyph names: "middot" becomes "periodcentered", and
   * both hyphen variants become "hyphen".
   */
  private String mapGlyphName(String glyphName)
  {
    if(glyphName.compareTo("mu1") == 0) {
      glyphName = "mu";
    }
    if(glyphName.compareTo("middot") == 0) {
      glyphName = "periodcentered";
    }
    if(glyphName.compareTo("fraction1") == 0) {
      glyphName = "fraction";
    }
    if(glyphName.compareTo("sfthyphen") == 0) {
      glyphName = "hyphen";
    }
    if(glyphName.compareTo("hyphenminus") == 0) {
      glyphName = "hyphen";
    }
    if (glyphName.compareTo("uni00AF") == 0 || glyphName.compareTo("overscore") == 0) {  
      glyphName = "macron";
    }
    return glyphName;
  }

  /**
   * The codes are computed on the first call and reused afterwards.
   */
  public char getCharAt(int index)
  {
    if(charCodes == null)
      charCodes = CharMapper.mapCodes(fontInfo, this.getTableCount());         
    return (char) charCodes[index];
  }

  /**
   * Scales a width to 1000 units and rounds it, so 1229 at scale 2048 gives 600. Indexes at or
   * past extraCount fall back to ranges[0].
   */
  public int getIntAt(int index)
  {    
    short i = metrics.ranges[0];
    if(index < metrics.extraCount)
      i = metrics.ranges[index];
    return (int)(1000F * i / metrics.scale + 0.5);
  }

  public int getOffset()
  {
    return metrics.widthB;
  }

  public int getFlags()
  {
    return fontInfo.extra;
  }

  public int getGlyphCount()
  {  
    return weight;
  }

  public boolean isAtEnd()
  {
    return encodingTable.hidden;
  }

  public int getNameCount()
  {
    return metrics.widthA;
  }

  /**
   * CID fonts name glyphs by decimal index. Otherwise, indexes past the encoding's count get
   * glyphNames[0]. An unlocked encoding supplies mapped names; a locked one uses glyphNames below
   * 0x102 and its own names from 0x102 on, shifted down by 0x102. Runtime failures are rethrown as
   * IOException.
   */
  public String getString(int index) throws IOException
  {
    try {
      String result;
      if (this.fontInfo.label.equals("CID")) {
        result = Integer.toString(index);
      } else {
        result = glyphNames[0];
        if (index < encodingTable.code) {
          if (!encodingTable.locked) {
            result = mapGlyphName(encodingTable.getNameAt(index));
          } else if (index < 0x102) {
            result = glyphNames[index];
          } else {
            result = encodingTable.getNameAt(index - 0x102);
          } 
        } 
      } 
      return result;
    } catch (RuntimeException e) {
      throw new IOException(e);
    } 
  }

  public CodeMap getHeader()
  {
    CodeMap header = new CodeMap();
    header.doubledKind = fontInfo.kind * 2;
    header.flagsA = fontInfo.flagsA;
    header.flagsB = fontInfo.flagsB;
    header.flagsC = fontInfo.flagsC;
    header.bufA = fontInfo.bufB;
    header.bufB = fontInfo.bufA;
    header.bufC = fontInfo.bufC;
    header.bufD = fontInfo.bufD;
    header.offset = fontInfo.offset;
    return header;
  }

  public short[] getShortArray()
  {
    return metrics.ranges;
  }
}
