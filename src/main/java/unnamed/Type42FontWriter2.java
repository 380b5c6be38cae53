package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

public class Type42FontWriter2 extends ByteAlignedWriter {

    /**
     * Font name
     */
    protected String fontName;

    protected TrueTypeFontReader font;
    protected OutputStream outStream;
    protected HeadTable headTable;

    /**
     * Table tags to be written
     */
    protected byte[] tableTags;

    /**
     * Table tags required to create the font table
     */
    protected byte[] requiredTables;

    /**
     * Glyphs that have been written already are recorded here.
     * One bit per glyph: 0 = not written, 1 = already written
     */
    protected int[] writtenGlyphs;

    protected int glyphCount;

    private static final int ARG_1_AND_2_ARE_WORDS = 0x0001;
    private static final int WE_HAVE_A_TWO_BY_TWO = 0x0080;
    private static final int WE_HAVE_AN_X_AND_Y_SCALE = 0x0040;
    private static final int WE_HAVE_A_SCALE = 0x0008;
    private static final int MORE_COMPONENTS = 0x0020;


    /**
     * Read composite glyph IDs.
     *
     * @param data
     *            Data representing the glyph
     */
    private final Vector readCompositeGlyphs(final byte[] data) {

        short flags;
        int glyphIndex;
        int pos = 10;
        Vector componentGlyphs = new Vector();

        // check number of contours
        short numberOfContours = data.length >= 2 ? BigEndianCodec.readShortAt(data, 0) : 0;

        // composite glyph if negative
        if (numberOfContours < 0) {

            // loop through each component
            do {
                // stop if the component record lies outside the glyph data
                if (pos + 4 > data.length)
                    break;

                flags = BigEndianCodec.readShortAt(data, pos);

                // get glyph index
                glyphIndex = BigEndianCodec.readUnsignedShortAt(data, pos + 2);

                // add component
                componentGlyphs.addElement(glyphIndex);

                // if we have an OpenType font, map the value
                // to the glyph used in the font file
                if (font.hasOpenTypeFont()) {
                    // get the glyph index used by the font
                    glyphIndex = font.mapToGlyph(glyphIndex);
                    // write back into the glyph data
                    data[pos + 2] = (byte) (glyphIndex >> 8);
                    data[pos + 3] = (byte) glyphIndex;
                }

                // flags, glyph index and the arguments (words or bytes)
                pos += 4 + 2 * ((flags & ARG_1_AND_2_ARE_WORDS) != 0 ? 2 : 1);

                // depending on flags, skip up to 8 more bytes
                if ((flags & WE_HAVE_A_SCALE) != 0) {
                    pos += 2;
                } else if ((flags & WE_HAVE_AN_X_AND_Y_SCALE) != 0) {
                    pos += 4;
                } else if ((flags & WE_HAVE_A_TWO_BY_TWO) != 0) {
                    pos += 8;
                }
            } while ((flags & MORE_COMPONENTS) != 0);
        }

        return componentGlyphs;
    }

    /**
     * Write the glyf table in chunks < 64k
     *
     * @param stream DataStream providing the data
     * @param out    StreamSink to write to
     */
    private final void writeGlyfChunks(final DataStream stream, final StreamSink out) throws java.io.IOException, DataFormatException2 {

        int offsetEntries = font.getTableLength((byte) 28);
        if (headTable.flags == 0)
            offsetEntries /= 2;
        else
            offsetEntries /= 4;

        // read offset table
        long[] offsets = new long[offsetEntries];
        stream.seek(font.getTableOffset((byte) 28), 0);
        for (int i = 0; i < offsetEntries; i++)
            if (headTable.flags == 0)
                offsets[i] = stream.readChar() * 2; // short format
            else // long format
                offsets[i] = stream.readLong();

        // seek to start of glyph table
        stream.seek(font.getTableOffset((byte) 22), 0);
        long glyfLen = align4(font.getTableLength((byte) 22));

        long last = 0;

        for (int i = 0; i < offsetEntries; i++) {
            // check if we need flush to stay below 64k
            if (offsets[i] - last > 65535) {
                long partLength = offsets[i - 1] - last;
                out.start(); // begin word section
                out.writeStream(stream, (int) partLength);
                out.finish(); // word section
                glyfLen -= partLength;
                last = offsets[i - 1];
            }
        }

        out.start(); // begin word section

        out.writeStream(stream, (int) glyfLen);

        out.finish();
    }

    /**
     * Formats value / base, rounded to three decimals.
     */
    protected final static String formatFloat(final int value, final double base) {
        double d;

        if (value > 0)
            d = base / 2;
        else
            d = -base / 2;

        return Float.toString((float) ((long) ((d + value * 1000.0) / base) / 1000.0));
    }

    public final boolean hasRequiredTables() {
        return allValid(font, requiredTables);
    }

    /**
     * Write the table directory and the tables of the font.
     */
    protected final void writeFontTables() 
        throws java.io.IOException, DataFormatException2 {

        boolean hasOtf = font.hasOpenTypeFont();

        DataStream stream = font.getStream();
        StreamSink out = new HexStreamSink(outStream);

        // filter "empty" tables
        byte[] tables = new byte[tableTags.length];
        int tableCount = 0;
        for (int i = 0; i < tableTags.length; i++) {
            if (font.getTableOffset(tableTags[i]) != -1) {
                tables[tableCount] = tableTags[i];
                tableCount++;
            }
        }

        // write initial bytes
        writeHeaderBlock(tableCount, out);

        // initialize table info arrays
        int[] gidxInfo = null;
        int[] noscInfo = null;
        int[] locaInfo = null;
        int[] kernInfo = null;
        int[] gposInfo = null;

        // calculate initial offset
        int offset = 12 + 16 * tableCount;
        int length;

        // write table directory
        for (int i = 0; i < tableCount; i++) {
            if (tables[i] == (byte) 21) {
                length = 0;
                out.writeLong(0x67646972L); // 'gdir'
                out.writeLong(0L); // 0
                out.writeLong(0L); // 0
            } else {
                if (hasOtf && tables[i] == (byte) 26) { // hmtx
                    length = font.getOtfGlyphCount();

                    out.writeLong(0x686d7478L); // hmtx
                    locaInfo = font.readTableInts((byte) 26);
                    out.writeLong(font.sum(locaInfo));
                    out.writeLong(offset);
                } else if (hasOtf && tables[i] == (byte) 35) { // vmtx
                    length = font.getOtfSubtableCount();

                    out.writeLong(0x766d7478L); // vmtx
                    noscInfo = font.readTableInts((byte) 35);
                    out.writeLong(font.sum(noscInfo));
                    out.writeLong(offset);
                } else if (hasOtf && tables[i] == (byte) 29) {
                    length = font.getTableLength(tables[i]);

                    out.writeLong(font.getTableChecksum(tables[i]));
                    kernInfo = font.readTableInts((byte) 29);
                    out.writeLong(font.sum(kernInfo));
                    out.writeLong(offset);
                } else if (hasOtf && tables[i] == (byte) 25) {
                    length = font.getTableLength(tables[i]);

                    out.writeLong(font.getTableChecksum(tables[i]));
                    gposInfo = font.readTableInts((byte) 25);
                    out.writeLong(font.sum(gposInfo));
                    out.writeLong(offset);
                } else if (hasOtf && tables[i] == (byte) 34) {
                    length = font.getTableLength(tables[i]);

                    out.writeLong(font.getTableChecksum(tables[i]));
                    gidxInfo = font.readTableInts((byte) 34);
                    out.writeLong(font.sum(gidxInfo));
                    out.writeLong(offset);
                } else {
                    length = font.getTableLength(tables[i]);

                    out.writeLong(font.getTableChecksum(tables[i]));
                    out.writeLong(font.getTableData(tables[i]).getCount());
                    out.writeLong(offset);
                }
            }

            // write length field
            out.writeLong(length);

            // move offset for next record
            offset += align4(length);
        }

        out.finish();

        // write table data
        for (int i = 0; i < tableCount; i++) {
            // the 'gdir' entry has no data
            if (tables[i] != (byte) 21) {
                // replace extracted tables
                if (hasOtf) {
                    if (tables[i] == (byte) 26) {
                        writeIntArray(locaInfo, out); // hmtx
                        continue;
                    } else if (tables[i] == (byte) 35) {
                        writeIntArray(noscInfo, out); // vmtx
                        continue;
                    } else if (tables[i] == (byte) 29) {
                        writeIntArray(kernInfo, out);
                        continue;
                    } else if (tables[i] == (byte) 25) {
                        writeIntArray(gposInfo, out);
                        continue;
                    } else if (tables[i] == (byte) 34) {
                        writeIntArray(gidxInfo, out);
                        continue;
                    }

                }

                // write the remaining tables, in chunks < 64k
                length = font.getTableLength(tables[i]);
                if (length < 65536) {
                    stream.seek(font.getTableOffset(tables[i]), 0);
                    out.start(); // begin word section
                    writeAligned(stream, out, length);
                    out.finish();
                } else {
                    if (tables[i] == 22) {
                        writeGlyfChunks(stream, out);
                    } else {
                          if (Logger2.isEnabled())
                              Logger2.log("Table size exceeds 64KB");
                        stream.seek(font.getTableOffset(tables[i]), 0);
                        while (length > 65535) {
                            out.start(); // begin word section
                            writeAligned(stream, out, 65532);
                            length -= 65532;
                            out.finish(); // end of word section
                        }
                        out.start(); // begin word section                        
                        if (length > 0)
                            writeAligned(stream, out, length);                        
                        out.finish();
                    }
                }
            }
        }

    }

    /**
     * Write a glyph definition.
     *
     * @param glyphIndex
     *            Index of the glyph to write
     */
    protected final void writeGlyph(final int glyphIndex) {

        int gid;
        if (font.hasOpenTypeFont())
            gid = font.mapToGlyph(glyphIndex);
        else
            gid = glyphIndex;

        if (gid < 0 || glyphIndex < 0 || gid / 32 >= writtenGlyphs.length)
            return;

        int index = gid / 32;
        int bitPos = 1 << (31 - gid % 32);
        if ((writtenGlyphs[index] & bitPos) == 0) {
            // mark as written
            writtenGlyphs[index] |= bitPos;

            try {

                DataStream stream = font.getStream();
                // get offset into glyph table from loca table
                stream.seek(font.getTableOffset((byte) 28), 0);

                // get byte offset for glyph and length
                int beginOffset;
                int endOffset;
                if (headTable.flags == 0) { // short table
                    stream.seek(glyphIndex * 2, 1);
                    beginOffset = (stream.readShort() & 0xFFFF) * 2;
                    endOffset = (stream.readShort() & 0xFFFF) * 2;
                } else { // long table
                    stream.seek(glyphIndex * 4, 1);
                    beginOffset = stream.readInt();
                    endOffset = stream.readInt();
                }
                int glyphLength = endOffset - beginOffset;

                // write used glyph index
                writeString(gid + "\n");

                Vector v = null;
                // if glyph length greater than 0 and inside the glyf table get glyf data
                if (glyphLength > 0 && beginOffset >= 0
                        && endOffset <= font.getTableLength((byte) 22)) {
                    StreamSink out = new HexStreamSink(outStream);
                    out.start(); // begin word section

                    // read glyph data bytes from stream
                    byte[] glyphData = new byte[glyphLength];
                    stream.seek(font.getTableOffset((byte) 22) + beginOffset, 0);
                    stream.read(glyphData);

                    // get the glyph indexes of any composite glyphs for
                    // this glyph
                    v = readCompositeGlyphs(glyphData);

                    writeByteArray(glyphData, out, glyphLength);

                    out.finish();
                } else
                    // empty glyph
                    writeString("<>\n");

                writeString("/" + fontName + " addT42g\n");

                // write any subcharacters if this is a composite glyph
                if (v != null && v.size() > 0) {
                    // write composite glyphs
                    Enumeration enumeration = v.elements();
                    while (enumeration.hasMoreElements())
                        // write this glyph (recursive)
                        writeGlyph(((Integer) enumeration.nextElement()).intValue());

                }
            } catch (DataFormatException2 e) {
                Logger2.logException(e);
            } catch (FormatException2 e) {
                Logger2.logException(e);
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
    }

    /*
     * Write a String to output stream.
     * 
     * @param str String to write
     * 
     * @throws java.io.IOException
     */
    protected final void writeString(final String str) throws java.io.IOException {
        outStream.write(str.getBytes());
    }
}
