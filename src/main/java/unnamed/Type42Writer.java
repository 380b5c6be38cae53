/*
 * Writes a TrueType font to a PostScript stream: writeTrueType emits a table directory and then
 * each table's bytes as PostScriptWriter strings, and writeGlyph emits one glyph at a time
 * followed by an addT42g call. Both read the font through reader, with table 28 giving glyph
 * offsets into table 22; headTable.flags of 0 selects 16-bit offsets stored halved, anything else
 * 32-bit offsets. When reader.hasFontFile() is true, glyph ids are remapped through mapGlyph and
 * five tables are rebuilt from getTableInts. writtenGlyphs is a bit set kept across writeGlyph
 * calls so each glyph, component parts included, is written once.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

public class Type42Writer extends FontWriter {
    protected String fontName;
    protected byte[] requiredTables;
    protected byte[] tableTags;
    protected HeadTable headTable;
    protected TrueTypeReader reader;
    protected int[] writtenGlyphs;
    protected int glyphSetSize;
    protected OutputStream outStream;

    /**
     * For a glyph whose first short is negative, walks component records from byte 10, collecting
     * each glyph index and, with a font file, overwriting it in place with the mapped id, so the
     * written bytes hold new ids while the list holds the originals. Each record is 2 words, plus
     * argument words (2 if flag 1, else 1), plus scale words (1, 2 or 4 for flags 8, 0x40, 0x80);
     * flags 0x21 give (0 + 2 + 2) * 2 = 8 bytes. Walking stops when flag 0x20 is clear or fewer
     * than 4 bytes remain.
     */
    private final Vector collectComponentGlyphs(byte[] components) {
        int offset = 10;
        Vector glyphs = new Vector();
        if (ByteReader2.readShort(components) < 0) {
            short flags;
            do {
                if (offset < 0 || offset + 4 > components.length) {
                    break;
                }
                flags = ByteReader2.readShortAt(components, offset);
                int gid = ByteReader2.readUnsignedShortAfter(components, offset);
                glyphs.addElement(gid);
                if (reader.hasFontFile()) {
                    int remapped = reader.mapGlyph(gid);
                    components[offset + 2] = (byte)(remapped >> 8);
                    components[offset + 3] = (byte)remapped;
                }
                // skip flags, glyph index, the arguments and the optional scale words
                offset = (int)(offset + (((flags & 8) != 0 ? 1 : (flags & 0x40) != 0 ? 2 : (flags & 0x80) != 0 ? 4 : 0)
                        + (((flags & 1) != 0 ? 2 : 1) + 2)) * 2L);
            } while ((flags & 0x20) != 0);
        }
        return glyphs;
    }

    /**
     * Copies table 22 in pieces cut only at offsets from table 28, so no piece exceeds 65535 bytes
     * and no glyph is split. With offsets 0, 40000, 70000, 90000, reaching 70000 writes the first
     * 40000 bytes as one piece; the rest, up to the padded table length, goes in the final piece.
     */
    private final void writeLocaTable(ByteReader data,
        PostScriptWriter out) throws IOException, EndOfDataException {
        boolean b = (this.headTable.flags == 0);
        int i = reader.getTableLength((byte) 28);
        int locaSize =  ((b)? (i / 2) : (i / 4));
        long[] t = new long[locaSize];
        data.seek(reader.getTableOffset((byte) 28), 0);
        for (int i1 = 0; i1 < locaSize; ++i1) {
            if (this.headTable.flags == 0) {
                // Short offsets hold half the byte offset.
                t[i1] = data.readOffset16() * 2;
            } else {
                t[i1] = data.readOffset32();
            }
        }
        data.seek(reader.getTableOffset((byte) 22), 0);
        long glyf = this.paddedLength(reader.getTableLength((byte) 22));
        long lastloc = 0;
        for (int i1 = 0; i1 < locaSize; ++i1) {
            long loc = t[i1];
            long currLatStart = loc - lastloc;
            if (currLatStart > 65535L) {
                long blockLeft = t[i1 - 1] - lastloc;
                out.start();
                out.copyFromReader(data, (int) blockLeft);
                out.finish();
                glyf -= blockLeft;
                lastloc = t[i1 - 1];
            }
        }
        out.start();
        out.copyFromReader(data, (int) glyf);
        out.endStream();
    }

    /**
     * Returns v / scale to three decimals with halves rounded away from zero, since the ±scale/2
     * term is added before the cast truncates. For v = 1234 and scale = 1000, (500 + 1234000) /
     * 1000 = 1234.5 truncates to 1234, giving "1.234".
     */
    protected final static String formatScaled(int v, double scale) {
        return Float.toString((float) ((long) (((v > 0 ? scale / 2.0 : -scale / 2.0) + v * 1000.0) / scale) / 1000.0));
    }

    /**
     * True when reader has every table in requiredTables, as FontWriter.checkTables decides.
     */
    public final boolean canWrite() {
        return FontWriter.checkTables(this.reader, this.requiredTables);
    }

    /**
     * Makes two passes over the tables present in reader: first the directory entries (tag,
     * checksum, offset, length), then the data in the same order. Offsets start at 12 + 16 * k,
     * past the header and k entries, and grow by each table's padded size. The second pass writes
     * the int arrays saved by the first, so they must be filled there.
     */
    protected final void writeTrueType() throws IOException, EndOfDataException  {
        boolean isEmbed = this.reader.hasFontFile();
        ByteReader data = this.reader.getReader();
        PostScriptWriter out = new PostScriptStreamWriter(this.outStream);
        byte[] tags = new byte[this.tableTags.length];
        int k = 0;
        // Only tags that have an offset are kept, in tableTags order, with k counting them.
        for (int i = 0; i < this.tableTags.length; ++i) {
            if (reader.getTableOffset(this.tableTags[i]) != -1L) {
                tags[k] = this.tableTags[i];
                ++k;
            }
        }
        this.writeTableDirectory(k, out);
        int[] _locaTable = null;
        int[] _headTable = null;
        int[] _hmtxTable = null;
        int[] _hheaTable = null;
        int[] _maxpTable = null;
        int tblStart = k * 16 + 12;
        for (int i = 0; i < k; ++i) {
            int size;
            // Tag 21 gets a zero checksum, offset and length, and the second pass writes no data
            // for it.
            if (tags[i] == 21) {
                size = 0;
                out.writeValue(1734633842L);
                out.writeValue(0L);
                out.writeValue(0L);
            } else if (isEmbed && tags[i] == 26) {
                size = this.reader.getUnitsCount();
                out.writeValue(1752003704L);
                _locaTable = this.reader.getTableInts((byte) 26);
                out.writeValue(this.reader.sumInts(_locaTable));
                out.writeValue(tblStart);
            } else if (isEmbed && tags[i] == 35) {
                size = this.reader.getStrikeCount();
                out.writeValue(1986884728L);
                _headTable = this.reader.getTableInts((byte) 35);
                out.writeValue(this.reader.sumInts(_headTable));
                out.writeValue(tblStart);
            } else if (isEmbed && tags[i] == 29) {
                size = this.reader.getTableLength(tags[i]);
                out.writeValue(this.reader.getTableRecord(tags[i]).getTag());
                _hmtxTable = this.reader.getTableInts((byte) 29);
                out.writeValue(this.reader.sumInts(_hmtxTable));
                out.writeValue(tblStart);
            } else if (isEmbed && tags[i] == 25) {
                size = this.reader.getTableLength(tags[i]);
                out.writeValue(this.reader.getTableRecord(tags[i]).getTag());
                _hheaTable = this.reader.getTableInts((byte) 25);
                out.writeValue(this.reader.sumInts(_hheaTable));
                out.writeValue(tblStart);
            } else if (isEmbed && tags[i] == 34) {
                size = this.reader.getTableLength(tags[i]);
                out.writeValue(this.reader.getTableRecord(tags[i]).getTag());
                _maxpTable = this.reader.getTableInts((byte) 34);
                out.writeValue(this.reader.sumInts(_maxpTable));
                out.writeValue(tblStart);
            } else {
                size = this.reader.getTableLength(tags[i]);
                out.writeValue(this.reader.getTableRecord(tags[i]).getTag());
                out.writeValue(this.reader.getTableChecksum(tags[i]));
                out.writeValue(tblStart);
            }
            out.writeValue(size);
            // The next offset advances by the padded length, while the entry records the unpadded
            // size.
            tblStart = this.paddedLength(size) + tblStart;
        }
        out.endStream();
        for (int i = 0; i < k; ++i) {
            int chunk;
            if (tags[i] != 21) {
                if (isEmbed) {
                    if (tags[i] == 26) {
                        this.writeTableInts(_locaTable, out);
                        continue;
                    }
                    if (tags[i] == 35) {
                        this.writeTableInts(_headTable, out);
                        continue;
                    }
                    if (tags[i] == 29) {
                        this.writeTableInts(_hmtxTable, out);
                        continue;
                    }
                    if (tags[i] == 25) {
                        this.writeTableInts(_hheaTable, out);
                        continue;
                    }
                    if (tags[i] == 34) {
                        this.writeTableInts(_maxpTable, out);
                        continue;
                    }
                }
                int size = this.reader.getTableLength(tags[i]);
                // Tables under 64 KB go in one string, table 22 is split at glyph boundaries, and
                // others go in 0xFFFC-byte pieces: 150000 bytes become 65532, 65532 and a final
                // 18936.
                if (size < 65536) {
                    data.seek(this.reader.getTableOffset(tags[i]), 0);
                    out.start();
                    this.writeTableData(data, out, size);
                    out.endStream();
                } else if (tags[i] == 22) {
                    this.writeLocaTable(data, out);
                } else {
                    if (Log.isDebugEnabled()) {
                        Log.debug("Table size exceeds 64KB");
                    }
                    data.seek(this.reader.getTableOffset(tags[i]), 0);
                    while (size > 65535) {
                        out.start();
                        chunk = 0xFFFC;
                        this.writeTableData(data, out, chunk);
                        size -= chunk;
                        out.finish();
                    }
                    out.start();
                    if (size > 0) {
                        this.writeTableData(data, out, size);
                    }
                    out.endStream();
                }
            }
        }
    }

    /**
     * Marks the glyph before writing, so a repeated or cyclic component reference stops at the
     * check; gid2 37 uses word 1 and bit 1 << 26, and ids outside the bit set are skipped. The
     * location is read with the original gid, while the header line writes gid2. Errors are logged
     * and the glyph stays marked, so it is not retried.
     */
    protected final void writeGlyph(int gid) {
        byte[] components;
        int gid2;
        Vector v;
        if (this.reader.hasFontFile()) {
            gid2 = this.reader.mapGlyph(gid);
        } else {
            gid2 = gid;
        }
        if (gid2 < 0 || gid2 / 32 >= this.writtenGlyphs.length) {
            return;
        }
        int n = gid2 / 32;
        int bit = 1 << 31 - gid2 % 32;
        if ((this.writtenGlyphs[n] & bit) == 0) {
            this.writtenGlyphs[n] = this.writtenGlyphs[n] | bit;
            try {
                int gidEnd;
                int gidStart;
                ByteReader data = this.reader.getReader();
                data.seek(this.reader.getTableOffset((byte) 28), 0);
                if (this.headTable.flags == 0) {
                    data.seek(gid * 2, 1);
                    gidStart = (data.readUint16() & 0xFFFF) * 2;
                    gidEnd = (data.readUint16() & 0xFFFF) * 2;
                } else {
                    data.seek(gid * 4, 1);
                    gidStart = data.readInt32();
                    gidEnd = data.readInt32();
                }
                int len = gidEnd - gidStart;
                // Only a non-empty glyph is checked against table 22's length.
                if (len > 0 && (gidStart < 0 || gidEnd > this.reader.getTableLength((byte) 22))) {
                    throw new IOException("Invalid glyph location for glyph " + gid);
                }
                this.writeString(gid2 + "\n");
                v = null;
                if (len > 0) {
                    PostScriptWriter out = new PostScriptStreamWriter(this.outStream);
                    out.start();
                    components = new byte[len];
                    data.seek(this.reader.getTableOffset((byte) 22) + gidStart, 0);
                    data.readFully(components);
                    v = this.collectComponentGlyphs(components);
                    this.writeByteArray(components, out, len);
                    out.endStream();
                } else {
                    // An empty glyph is written as an empty string and is still followed by
                    // addT42g.
                    this.writeString("<>\n");
                }
                this.writeString("/" + this.fontName + " addT42g\n");
                // Component ids are the unmapped originals from the glyph bytes; the recursive
                // call maps them again.
                if (v != null && v.size() > 0) {
                    Enumeration enumx = v.elements();
                    while (enumx.hasMoreElements()) {
                        this.writeGlyph(((Integer)enumx.nextElement()).intValue());
                    }
                }
            }
            catch (TableIndexException ex) {
                Log.error(ex);
            }
            catch (EndOfDataException ex) {
                Log.error(ex);
            }
            catch (IOException e) {
                Log.error(e);
            }
        }
    }

    /**
     * String.getBytes() encodes with the platform default charset.
     */
    protected final void writeString(String str) throws IOException {
        outStream.write(str.getBytes());
    }
}
