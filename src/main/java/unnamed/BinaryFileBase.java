/*
 * Base of the readers of a binary data file made of a header, a list of cells and a list of nodes: the counts and version that the header gives, and the lists read after it.
 */
package unnamed;

public class BinaryFileBase {
    protected BinaryReader reader;
    protected long dataVersion;
    protected int cellCount;
    protected int nodeCount;
    protected int nodesPerCell;
    protected int resolvedIndex = -1;
    /** Advance widths, one unsigned 16-bit value per code, read from the width table. */
    public int[] widths;
    /** The font description read from the header record. */
    public FontInfo2 documentFormat = new FontInfo2();

    /** Seeks to offset and reads nodesPerCell unsigned 16-bit widths. */
    protected void readCellList(int offset) {
        reader.seek(offset);
        widths = new int[nodesPerCell];
        for (int i = 0; i < nodesPerCell; i++) {
            widths[i] = reader.readUnsignedShort();
        }
    }

    /** Seeks to offset and reads the font header record into documentFormat's descriptor. */
    protected void readNodeList(int offset) {
        reader.seek(offset);
        reader.skip(8);
        int familyOffset = reader.readInt();
        reader.skip(4);
        int styleOffset = reader.readInt();
        reader.skip(8);
        FontInfo3 info = new FontInfo3();
        reader.skip(12);
        int namesOffset = reader.readInt();
        info.charSet = reader.readByte();
        byte b0 = reader.readByte();
        info.family = (byte)(b0 & 0x3);
        info.pitchFamily = (byte)(b0 >> 4);
        info.weight = (short)reader.readUnsignedShort();
        reader.skip(4);
        info.styleFlags = (short)reader.readUnsignedShort();
        reader.skip(2);
        info.ascent = reader.readShort();
        info.descent = reader.readShort();
        info.headRight = reader.readShort();
        info.os2Ascent = reader.readShort();
        reader.skip(12);
        info.os2Descent = reader.readShort();
        reader.skip(6);
        info.ascenderAdjust = reader.readShort();
        info.descenderAdjust = reader.readShort();
        info.strikeoutSize = reader.readShort();
        info.subscriptYSize = reader.readShort();
        info.subscriptXSize = reader.readShort();
        info.strikeoutPosition = reader.readShort();
        info.superscriptXOffset = reader.readShort();
        info.underlinePosition = reader.readShort();
        info.underlineThickness = reader.readShort();
        info.headLeft = reader.readShort();
        info.averageCharWidth = reader.readShort();
        info.pixelWidth = reader.readShort();
        info.uniformCaps = (byte)reader.readUnsignedByte();
        info.uniformSize = (byte)reader.readUnsignedByte();
        info.pitch = (byte)reader.readUnsignedByte();
        info.uniformScale = (byte)reader.readUnsignedByte();
        info.firstChar = reader.readChar();
        info.lastChar = reader.readChar();
        info.breakChar = reader.readChar();
        info.defaultChar = reader.readChar();
        reader.skip(32);
        reader.readInt();
        info.flags = (short)reader.readInt();
        if (familyOffset > 0) {
            info.familyName = reader.readStringAt(offset + familyOffset);
            info.name = info.familyName;
        }
        if (styleOffset > 0) {
            info.styleName = reader.readStringAt(offset + styleOffset);
        }
        if (namesOffset > 0) {
            short[] names = reader.readShortsAt(offset + namesOffset, 16);
            for (int i = 0; i < names.length && names[i] != 1; i++) {
                info.addCharset((byte)names[i]);
            }
        }
        documentFormat = new FontInfo2(info.name);
        documentFormat.load(info);
    }

    /** The key that the file is resolved by: its data version. */
    public String getKey() {
        return Long.toString(dataVersion);
    }
}
