/*
 * Writes the TrueType font program of a FontSpec as a font file: the tables of the font are copied
 * as they are, except cmap, OS/2 and post, which are written anew (the cmap from the font's own
 * map when the spec's decoration is 2, else an identity map over all glyphs; a default OS/2 or
 * post table when the font has none).
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FontSpecWriter {
    /**
     * Tables copied into the output in this order; 17 (cmap), 11 (OS/2) and 31 (post) are skipped
     * here and appended by writeTo.
     */
    private static final byte[] TABLE_IDS = {0x11, 0x0B, 0x12, 0x13, 0x16,
                                             0x18, 0x19, 0x1A, 0x1C, 0x1D,
                                             0x1E, 0x1F, 0x20, 0x22, 0x23,
                                             0x01, 0x0F};

    /**
     * Decoration 2 takes the cmap from the font; any other value maps each code to the glyph of
     * the same index.
     */
    private byte formatType;

    private TrueTypeReader fontFile;

    private CmapTable cmap;

    /**
     * Set from isMonospace() at the start of writeTo, before the OS/2 and post tables are built.
     */
    private boolean restricted = false;

    public FontSpecWriter(FontSpec spec) {
        this.formatType = spec.decoration;
        this.fontFile = FontMapper2.open(spec.glyphMap);
        try {
            if (this.formatType == 2) {
                this.cmap = new CmapTable(this.fontFile);
            }
        } catch (FontParseException e) {
            Log.logThrowable(e);
        }
    }

    /**
     * Builds the cmap table bytes, a single Windows Unicode subtable, and fills its directory
     * entry; returns null when no glyph map is available.
     */
    private byte[] writeCharMap(BlockEntry tableEntry) throws FontParseException {
        CharMapLookup map;
        if (this.formatType == 2) {
            map = this.cmap != null ? this.cmap.getGlyphMap() : null;
        } else {
            map = new CmapFormat6(this.fontFile.getNumGlyphs());
        }
        if (map == null) {
            return null;
        }
        RecordHeader record = new RecordHeader();
        record.majorVersion = 3;
        record.minorVersion = 1;
        byte[] b = new CmapTable(new CmapHeader(), record, map).getData();
        // tag 'cmap'
        tableEntry.set(1668112752, this.fontFile.checksum(b), 0, b.length);
        return b;
    }

    /**
     * The font's OS/2 table, or a default version 3 one when it has none. A monospaced PANOSE
     * proportion (9) is cleared when the widths are not all equal.
     */
    private byte[] writeMetrics(BlockEntry tableEntry) {
        Os2Table os2 = this.fontFile.readOs2Table();
        if (os2 != null) {
            if (os2.panose != null && os2.panose[3] == 0x09 && !this.restricted) {
                os2.panose[3] = 0;
            }
        } else {
            os2 = new Os2Table();
            os2.version = 3;
            // weight class 400, width class 5, embedding bits 8, family class 0x0800
            os2.usWeightClass = 400;
            os2.usWidthClass = 5;
            os2.fsType = 8;
            os2.sFamilyClass = 0x0800;
            os2.panose = new byte[10];
            os2.ulUnicodeRange = null;
            os2.achVendID = null;
            // selection 0x40 (regular), characters 0 to 0xFFFF, code page range 1 bit 0
            os2.fsSelection = 0x40;
            os2.usFirstCharIndex = 0;
            os2.usLastCharIndex = 0xFFFF;
            os2.ulCodePageRange1 = 1;
            os2.ulCodePageRange2 = 0;
        }
        byte[] d = os2.getData();
        // tag 'OS/2'
        tableEntry.set(1330851634, this.fontFile.checksum(d), 0, d.length);
        return d;
    }

    /**
     * The font's post table, or a default one; its fixed-pitch flag is cleared when the widths
     * are not all equal, and a default one takes that state.
     */
    private byte[] writeOptions(BlockEntry tableEntry) {
        PostTable post = this.fontFile.readPostTable();
        if (post != null) {
            if (post.visible && !this.restricted) {
                post.visible = false;
            }
        } else {
            post = new PostTable();
            post.visible = this.restricted;
        }
        byte[] d = post.getData();
        // tag 'post'
        tableEntry.set(1886352244, this.fontFile.checksum(d), 0, d.length);
        return d;
    }

    /**
     * Writes the offset subtable, the table directory and the tables, each padded to a multiple
     * of four bytes. Font errors are logged and end the output where they happen.
     */
    public void writeTo(OutputStream out) throws IOException {
        BlockEntry[] entries = new BlockEntry[TABLE_IDS.length];
        byte[] tags = new byte[TABLE_IDS.length];

        int j = 0;
        int numTables = 0;
        // copy the existing tables except 17, 11 and 31, which are written anew below
        for (int i = 0; i < TABLE_IDS.length; i++) {
            if (this.fontFile.getTableOffset(TABLE_IDS[i]) != -1L
                    && TABLE_IDS[i] != 17 && TABLE_IDS[i] != 11 && TABLE_IDS[i] != 31) {
                tags[j] = TABLE_IDS[i];
                entries[j] = this.fontFile.getTableRecord(tags[j]);
                j++;
                numTables++;
            }
        }

        DataOutputStream os = new DataOutputStream(out);
        try {
            // Must be set before writeMetrics and writeOptions, which read it.
            this.restricted = this.fontFile.isMonospace();

            byte[][] built = new byte[3][];
            BlockEntry cmapEntry = new BlockEntry();
            built[0] = this.writeCharMap(cmapEntry);
            if (built[0] != null) {
                entries[j++] = cmapEntry;
            }
            BlockEntry os2Entry = new BlockEntry();
            built[1] = this.writeMetrics(os2Entry);
            entries[j++] = os2Entry;
            BlockEntry postEntry = new BlockEntry();
            built[2] = this.writeOptions(postEntry);
            entries[j++] = postEntry;

            // offset subtable: version 1.0, then the binary search values for j tables
            int entrySelector = 31 - Integer.numberOfLeadingZeros(j);
            int searchRange = (1 << entrySelector) * 16;
            os.writeInt(0x00010000);
            os.writeShort(j);
            os.writeShort(searchRange);
            os.writeShort(entrySelector);
            os.writeShort(j * 16 - searchRange);

            // table directory; each table starts where the padded one before it ends
            int offset = 12 + j * 16;
            for (int i = 0; i < j; i++) {
                os.writeInt(entries[i].getTag());
                os.writeInt(entries[i].getChecksum());
                os.writeInt(offset);
                os.writeInt(entries[i].getSize());
                offset += entries[i].getSize() + 3 & 0xFFFFFFFC;
            }

            // the copied tables
            ByteReader reader = this.fontFile.getReader();
            for (int i = 0; i < numTables; i++) {
                reader.seek(entries[i].getOffset(), 0);
                int length = entries[i].getSize();
                byte[] buffer = new byte[8192];
                int left = length;
                while (left > 0) {
                    int n = reader.readPartial(buffer, Math.min(left, buffer.length));
                    if (n <= 0) {
                        throw new IOException("Font table " + tags[i] + " ends early");
                    }
                    os.write(buffer, 0, n);
                    left -= n;
                }
                writePadding(os, length);
            }

            // the tables written anew
            for (int i = 0; i < built.length; i++) {
                if (built[i] != null) {
                    os.write(built[i]);
                    writePadding(os, built[i].length);
                }
            }
        } catch (FontParseException e) {
            Log.logThrowable(e);
        } catch (TableIndexException e) {
            Log.logThrowable(e);
        } catch (EndOfDataException e) {
            Log.logThrowable(e);
        }
        os.flush();
    }

    private static void writePadding(DataOutputStream os, int length) throws IOException {
        for (int i = length; i % 4 != 0; i++) {
            os.write(0);
        }
    }
}
