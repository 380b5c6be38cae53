/*
 * The style sheet (STSH) of a binary Word file: for each style its built-in id, base style and
 * the paragraph and character properties it sets, read from the table stream at the offset that
 * the FIB gives. Styles are applied base first, so a style's own properties win.
 */
package unnamed;

class WordStyleSheet
{
  private final DocumentContext docContext;
  private final BinaryReader2 tableStream;
  /** Default fonts (ASCII, East Asian, other) of the style sheet. */
  private final int[] defaultFonts = new int[3];
  private int count;
  private int[] builtInIds;
  private int[] kinds;
  private int[] baseStyles;
  /** Start and limit of each style's paragraph grpprl (after its istd) and character grpprl. */
  private int[] papxStart, papxLimit, chpxStart, chpxLimit;

  WordStyleSheet(DocumentContext context)
  {
    this.docContext = context;
    this.tableStream = context.tableStream;
    final int fcStshf = context.mainStream.getInt(162);
    final int lcbStshf = context.mainStream.getInt(166);
    if (fcStshf <= 0 || lcbStshf <= 0)
      return;
    final int cbStshi = tableStream.readUnsignedShort(fcStshf);
    final int stshi = fcStshf + 2;
    count = tableStream.readUnsignedShort(stshi);
    final int cbStdBase = tableStream.readUnsignedShort(stshi + 2);
    for (int i = 0; i < 3; i++)
      defaultFonts[i] = tableStream.readUnsignedShort(stshi + 12 + 2 * i);
    builtInIds = new int[count];
    kinds = new int[count];
    baseStyles = new int[count];
    papxStart = new int[count];
    papxLimit = new int[count];
    chpxStart = new int[count];
    chpxLimit = new int[count];
    int pos = stshi + cbStshi;
    final int end = fcStshf + lcbStshf;
    for (int istd = 0; istd < count && pos < end; istd++)
    {
      final int cbStd = tableStream.readUnsignedShort(pos);
      pos += 2;
      baseStyles[istd] = 0xfff;
      if (cbStd > 0)
        readStyle(istd, pos, cbStdBase);
      pos += cbStd;
    }
    DebugLog2.log(2, "Style sheet: %d styles\n", count);
  }

  private void readStyle(int istd, int std, int cbStdBase)
  {
    builtInIds[istd] = tableStream.readUnsignedShort(std) & 0xfff;
    final int word2 = tableStream.readUnsignedShort(std + 2);
    kinds[istd] = word2 & 0xf;
    baseStyles[istd] = word2 >> 4;
    final int upxCount = tableStream.readUnsignedShort(std + 4) & 0xf;
    // the name: a character count, the UTF-16 characters and a terminating zero
    int pos = std + cbStdBase;
    pos += 2 + 2 * tableStream.readUnsignedShort(pos) + 2;
    for (int upx = 0; upx < upxCount; upx++)
    {
      if (((pos - std) & 1) != 0)
        pos++;
      final int cbUpx = tableStream.readUnsignedShort(pos);
      final int data = pos + 2;
      // paragraph styles hold a PAPX then a CHPX, character styles a CHPX, table styles a
      // TAPX, a PAPX and a CHPX
      final boolean papx = (kinds[istd] == 1 && upx == 0) || (kinds[istd] == 3 && upx == 1);
      final boolean chpx = (kinds[istd] == 1 && upx == 1) || (kinds[istd] == 2 && upx == 0) || (kinds[istd] == 3 && upx == 2);
      if (papx && cbUpx >= 2)
      {
        papxStart[istd] = data + 2;
        papxLimit[istd] = data + cbUpx;
      }
      else if (chpx)
      {
        chpxStart[istd] = data;
        chpxLimit[istd] = data + cbUpx;
      }
      pos = data + cbUpx;
    }
  }

  private boolean isStyle(int istd)
  {
    return istd >= 0 && istd < count && istd != 0xfff;
  }

  /** The default fonts of the style sheet. */
  void applyDefaults(ParserState chx)
  {
    chx.head = defaultFonts[0];
    chx.tail = defaultFonts[1];
  }

  /**
   * Applies the character properties of style istd and of its bases; inside a table (tableCell of
   * 0 or more) the conditional formatting recorded for that cell follows.
   */
  void applyCharStyle(ParserState chx, int istd, int tableCell) throws ParseException2
  {
    applyBaseFirst(chx, istd, 0);
    if (tableCell >= 0 && tableCell < chx.condFormatLengths.length && chx.condFormatLengths[tableCell] > 0)
    {
      final int start = chx.condFormatStarts[tableCell];
      docContext.textExtractor.applyCharProps(tableStream, start, start + chx.condFormatLengths[tableCell], chx);
    }
  }

  private void applyBaseFirst(ParserState chx, int istd, int depth) throws ParseException2
  {
    if (!isStyle(istd) || depth > count)
      return;
    applyBaseFirst(chx, baseStyles[istd], depth + 1);
    if (chpxLimit[istd] > chpxStart[istd])
      docContext.textExtractor.applyCharProps(tableStream, chpxStart[istd], chpxLimit[istd], chx);
  }

  /** Applies the paragraph properties of style istd and of its bases. */
  void applyParaStyle(RenderState3 props, int istd, int tableCell) throws ParseException2
  {
    applyParaStyle(props, istd, 0, tableCell);
  }

  private void applyParaStyle(RenderState3 props, int istd, int depth, int tableCell) throws ParseException2
  {
    if (!isStyle(istd) || depth > count)
      return;
    applyParaStyle(props, baseStyles[istd], depth + 1, tableCell);
    if (papxLimit[istd] > papxStart[istd])
      docContext.tableBuilder.applyPapx(tableStream, papxStart[istd], papxLimit[istd], props);
  }

  /** Whether style istd is one of the built-in headings 1 to 9. */
  boolean isHeadingStyle(int istd)
  {
    return isStyle(istd) && builtInIds[istd] >= 1 && builtInIds[istd] <= 9;
  }

  /** Whether style istd is the built-in Title style. */
  boolean isTitleStyle(int istd)
  {
    return isStyle(istd) && builtInIds[istd] == 62;
  }
}
