package unnamed;

/**
 * Reads glyph id arrays and a metrics header from a binary font table, storing the metrics in the
 * selection state's FontMetrics.
 */
public class FontTableReader
{
  protected long position;

  protected int glyphCount;

  protected int recordCount;

  protected int tableSize;

  protected BinaryReader reader;

  public SelectionState searchState = new SelectionState();

  protected int index = -1;

  public int[] entries;

  public final long getPosition()
  {
    return this.position;
  }

  public final SelectionState getSearchState()
  {
    return this.searchState;
  }

  /**
   * Seeks to offset and reads glyphCount unsigned 16-bit values, replacing entries; glyphCount
   * must be set before this call.
   */
  protected final void readIntArray(int offset)
  {
    this.reader.seek(offset);

    this.entries = new int[this.glyphCount];
    for (int i = 0; i < this.glyphCount; i++)
      this.entries[i] = this.reader.readUnsignedShort();
  }

  /**
   * Fields are read strictly in sequence, so every skip length matters: dropping or resizing one
   * shifts every later field.
   */
  protected final void readFontHeader(int offset)
  {
    this.reader.seek(offset);
    this.reader.skip(8L);

    int versionId = this.reader.readInt();
    this.reader.skip(4L);
    int styleId = this.reader.readInt();
    this.reader.skip(8L);
    FontMetrics metrics = this.searchState.getMetrics();
    this.reader.skip(12L);
    int namesOffset = this.reader.readInt();
    // This byte goes to resetToByte before the following byte is split into bit fields.
    metrics.resetToByte(this.reader.readByte());

    // low two bits and high nibble of the same byte
    byte b0 = this.reader.readByte();
    // Keeps only bits 0 and 1, so panoseFamily is always 0 to 3.
    metrics.panoseFamily = (byte)(b0 & 0x3);
    // Arithmetic shift on a signed byte: 0xF0 yields -1, not 15.
    metrics.panoseSerif = (byte)(b0 >> 4);
    metrics.weightClass = ((short)this.reader.readUnsignedShort());
    this.reader.skip(4L);
    metrics.panoseWeight = ((short)this.reader.readUnsignedShort());
    this.reader.skip(2L);
    metrics.ascender = this.reader.readShort();
    metrics.descender = this.reader.readShort();
    metrics.lineGap = this.reader.readShort();
    metrics.winAscent = this.reader.readShort();

    this.reader.skip(12L);
    metrics.winDescent = this.reader.readShort();
    this.reader.skip(6L);
    metrics.typoAscent = this.reader.readShort();
    metrics.typoDescent = this.reader.readShort();
    metrics.typoLineGap = this.reader.readShort();
    metrics.capHeight = this.reader.readShort();
    metrics.stemV = this.reader.readShort();
    metrics.stemH = this.reader.readShort();
    metrics.italicAngle = this.reader.readShort();
    metrics.underlinePos = this.reader.readShort();
    metrics.underlineThick = this.reader.readShort();

    metrics.minX = this.reader.readShort();
    metrics.minY = this.reader.readShort();
    metrics.maxX = this.reader.readShort();
    metrics.maxY = this.reader.readUnsignedByte();
    metrics.avgWidth = this.reader.readUnsignedByte();
    metrics.pitch = this.reader.readUnsignedByte();
    metrics.fsType = this.reader.readUnsignedByte();
    metrics.firstChar = this.reader.readChar();
    metrics.lastChar = this.reader.readChar();
    metrics.breakChar = this.reader.readChar();
    metrics.defaultChar = this.reader.readChar();

    metrics.unicodeRange1 = this.reader.readInt();
    metrics.unicodeRange2 = this.reader.readInt();
    metrics.unicodeRange3 = this.reader.readInt();
    metrics.unicodeRange4 = this.reader.readInt();

    metrics.codePageRange1 = this.reader.readInt();
    metrics.codePageRange2 = this.reader.readInt();
    metrics.codePageRange3 = this.reader.readInt();
    metrics.codePageRange4 = this.reader.readInt();

    metrics.flagsA = this.reader.readInt();
    metrics.flagsB = (short) this.reader.readInt();

    // Name offsets are relative to the header start; zero or negative means absent and leaves the
    // field unchanged.
    if (versionId > 0)
      metrics.familyName = this.reader.readStringAt(offset + versionId);
    if (styleId > 0)
      metrics.styleName = this.reader.readStringAt(offset + styleId);
    if (namesOffset > 0)
    {
      offset += namesOffset;
      readNames(offset);
    }
  }

  /**
   * Reads 16 shorts and appends the low byte of each one before the first value equal to 1; if
   * none is 1, all 16 are added.
   */
  protected final void readNames(int offset)
  {
    short[] names = this.reader.readShortsAt(offset, 16);

    // the entries end at the first value equal to 1
    int i = 0;
    while (i < names.length && names[i] != 1)
      i++;

    FontMetrics metrics = this.searchState.getMetrics();
    for (int j = 0; j < i; j++)
      metrics.addByte((byte)names[j]);
  }
}
