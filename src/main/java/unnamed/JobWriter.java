package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps a TrueType font program: answers glyph and width queries and writes
 * the font out with regenerated cmap, OS/2 and post tables.
 */
public class JobWriter implements PersistentFont {
    /**
     * Table ids copied into the output in this order; 17, 11 and 31 are skipped here and appended
     * by writeTo.
     */
    private static final byte[] TABLE_IDS = {0x11, 0x0B, 0x12, 0x13, 0x16,
                                             0x18, 0x19, 0x1A, 0x1C, 0x1D,
                                             0x1E, 0x1F, 0x20, 0x22, 0x23,
                                             0x01, 0x0F};

    /**
     * Two bytes, written and read by writeTo(EndianDataWriter) and readFrom; matches compares
     * only this field.
     */
    private short flags; // 2 bytes

    /**
     * Format 2 takes glyph lookups from the cmap reader; any other value maps a character straight
     * to its code as the glyph index.
     */
    private byte formatType;

    private TrueTypeFontReader fontFile;

    FontBuilder tableReader;

    private short unitsPerEm;

    private SelectionState fontTable;

    /**
     * Set from isMonospaced() at the start of writeTo, before the OS/2 and post tables are built.
     */
    private boolean restricted = false;

    private CmapReader cmap;

    /**
     * Stays -1 unless the id constructor is used.
     */
    private int id = -1;

    public JobWriter() {
    }

    /**
     * Creates a wrapper based on a readable TrueType font.
     *
     * @param id       identifier of this font
     * @param fontFile the font reader
     */
    public JobWriter(int id, TrueTypeFontReader fontFile) {
        this.id = id;
        this.formatType = 2;

        this.fontFile = fontFile;

        // On a parse failure the exception is only logged, so later fields such as cmap may stay
        // null.
        try {
            this.tableReader = new FontBuilder(this.fontFile);
            this.unitsPerEm = tableReader.getUnitsPerEm();
            this.fontTable = new SelectionState();
            FontMetrics fs = tableReader.createStyle();
            if (fs == null) {
                fs = tableReader.createDefaultStyle();
            }
            this.fontTable.setMetrics(fs);
            this.cmap = new CmapReader(this.fontFile);
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }
    }

    /**
     * Builds from a cached font program; format type comes from the program's variant, and only
     * format 2 reads a cmap.
     */
    public JobWriter(FontInfo fontProgram) {
        this.formatType = fontProgram.variant;
        this.flags = 1;

        DataStream ff = fontProgram.cacheKey;

        this.tableReader = new FontBuilder(ff);

        this.fontFile = this.tableReader.getReader();
        FontMetrics fs = this.tableReader.createStyle();
        // Falls back to a default style when the font yields none, so fontTable always gets
        // metrics here.
        if (fs == null) {
            fs = this.tableReader.createDefaultStyle();
        }

        this.fontTable = new SelectionState();
        this.fontTable.setMetrics(fs);
        this.unitsPerEm = tableReader.getUnitsPerEm();

        try {
            if (this.formatType == 2) {
                this.cmap = new CmapReader(this.fontFile);
            }
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }
    }


    /**
     * Builds the cmap table bytes and fills its directory entry; returns null when the entry is
     * null or no glyph map is available.
     */
    private byte[] writeCharMap(TagLengthHeader tableEntry)
            throws ParseException3 {
        byte[] b = null;

        if (tableEntry != null) {
            VersionedRecord hdr = null;
            CmapRecord cmapData = null;
            CharMapLookup cm = null;

            if (this.formatType == 2) {
                hdr = new VersionedRecord();
                cmapData = new CmapRecord();
                cm = (this.cmap != null) ? this.cmap.getGlyphMap() : null;
            } else {
                hdr = new VersionedRecord();
                cmapData = new CmapRecord();
                // Non-format-2 fonts get a generated map sized to the glyph count.
                cm = new CmapFormat6(this.fontFile.getNumGlyphs());
            }

            if (cm != null) {
                b = (new CmapReader(hdr, cmapData, cm)).getData();

                // tag 'cmap'
                tableEntry.set(1668112752, this.fontFile.calcChecksum(b),
                		0L,
                        b.length);
            }
        }

        return b;
    }

    /**
     * Returns the font's OS/2 table, or a built default when it has none, and fills the directory
     * entry with its checksum and length.
     */
    private byte[] writeMetrics(TagLengthHeader tableEntry) {
        byte[] d = null;

        if (tableEntry != null) {
            ExtendedHeader os2 = this.fontFile.readOs2Table();

            if (os2 != null) {
                // A 0x09 value in trailer[3] is cleared unless the font is restricted; other
                // values pass through unchanged.
                if ((os2.trailer[3] == 0x09) && !this.restricted) {
                    os2.trailer[3] = 0;
                }
            } else {
                os2 = new ExtendedHeader();
                os2.version = 0x00000003;
                os2.shortM = 0;
                os2.shortN = 400;
                os2.shortO = 5;
                os2.shortP = 8;
                os2.shortQ = 0;
                os2.shortR = 0;
                os2.shortS = 0;
                os2.shortT = 0;
                os2.shortU = 0;
                os2.shortV = 0;
                os2.shortW = 0;
                os2.shortX = 0;
                os2.shortY = 0;
                os2.shortZ = 0;
                os2.shortAa = 0x0800;
                os2.trailer = new byte[10];
                os2.trailer[0] = 0;
                os2.trailer[1] = 0;
                os2.trailer[2] = 0;
                os2.trailer[3] = 0x00;
                os2.trailer[4] = 0;
                os2.trailer[5] = 0;
                os2.trailer[6] = 0;
                os2.trailer[7] = 0;
                os2.trailer[8] = 0;
                os2.trailer[9] = 0;
                os2.keys = null;
                os2.tail = null;
                os2.shortA = 0x40;
                os2.shortB = 0;
                os2.shortC = 0xFFFF;
                os2.shortAb = 0;
                os2.shortD = 0;
                os2.shortE = 0;
                os2.shortF = 0;
                os2.shortG = 0;
                os2.longA = 0x00000001;
                os2.longB = 0x00000000;
                os2.shortH = 0;
                os2.shortI = 0;
                os2.shortJ = 0;
                os2.shortK = 0;
                os2.shortL = 0;
            }

            d = os2.getData();

            // tag 'OS/2'
            tableEntry.set(1330851634, this.fontFile.calcChecksum(d), 0L,
                    d.length);
        }

        return d;
    }

    /**
     * Returns the font's post table, or a default one, and fills its directory entry.
     */
    private byte[] writeOptions(TagLengthHeader tableEntry) {
        byte[] d = null;

        if (tableEntry != null) {
            BitmapInfoHeader post = this.fontFile.readPostTable();

            if (post != null) {
                // An enabled flag is cleared only for unrestricted fonts; a built default takes
                // the restricted state instead.
                if (post.enabled &&
                        !this.restricted) {
                    post.enabled = false;
                }
            } else {
                post = new BitmapInfoHeader();
                post.sizeValue = 0;
                post.majorVersion = 0;
                post.minorVersion = 0;
                post.enabled = this.restricted;
                post.valueA = 0;
                post.valueB = 0;
            }

            d = post.getData();

            // tag 'post'
            tableEntry.set(1886352244, this.fontFile.calcChecksum(d), 0L,
                    d.length);
        }

        return d;
    }

    @Override
    public String describe() {
        return "35087571-1959-4846-BC30-014402455BA3";
    }

    /**
     * @return true if the lowest flag bit is set
     */
    public final boolean isFlagSet() {
        return (this.flags & 1) != 0;
    }

    /**
     * Writes object data out to provided stream.
     *
     * @param out writable data stream
     */
    @Override
    public void writeTo(EndianDataWriter out) throws IOException {
        out.writeShort(this.flags);
    }

    /**
     * Reads object data in from stream.
     *
     * @param in readable data stream
     */
    @Override
    public void readFrom(DataReader in) throws IOException {
        this.flags = in.readShort();
    }

    /**
     * Checks if this font provides glyphs for the given character and style.
     *
     * @param c     character to look up
     * @param style to match for given character
     * @return whether font has glyph for given character
     */
    @Override
    public boolean hasGlyph(char c, String style) {
        // Matches the style name first, then each alias, case-insensitively; false when neither
        // matches or there are no aliases.
        boolean result = false;

        if (getFontInfo().getMetrics().styleName.
                equalsIgnoreCase(style)) {
            result = isGlyphSupported(c);
        } else {
            String[] fn = getFontInfo().getAliases();

            if (fn == null) {
                return result;
            }

            int i = 0;

            while (i < fn.length) {
                if (fn[i++].equalsIgnoreCase(style)) {
                    return isGlyphSupported(c);
                }
            }
        }

        return result;
    }

    /**
     * Returns true if font has glyph for the given character.
     *
     * @param c char to check for
     * @return whether font has glyph for given character
     */
    @Override
    public boolean isGlyphSupported(char c) {
        boolean result = false;

        if (this.formatType == 2) {
            result = this.cmap != null && this.cmap.hasGlyph(c);
        } else {
            // Masks to 0..65535 so the char is read as an unsigned glyph index.
            int index = ((int) c) & 0xFFFF;

            try {
                result = (index < this.fontFile.getNumGlyphs());
            } catch (ParseException3 e) {
               Logger2.logException(e);
            }
        }

        return result;
    }

    /**
     * Returns the units per em of the font.
     */
    @Override
    public short getWeight() {
        return this.unitsPerEm;
    }

    /**
     * Returns the width of the given character for the font.
     *
     * @param c - char whose width is desired
     * @return glyph width
     */
    @Override
    public float getAdvance(char c) {
        int index = 0;
        int width = 0;

        // Glyph index comes from the cmap in format 2, otherwise it is the character code itself.
        // A font whose cmap failed to parse has none, and its characters are measured as glyph 0.
        if (this.formatType == 2) {
            index = (this.cmap != null) ? this.cmap.getGlyphIndex(c) : 0;
        } else {
            index = ((int) c) & 0xFFFF;
        }

        try {
            width = this.fontFile.getGlyphOffset(index);
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }

        return (float) width;
    }

    /**
     * Returns the object that holds the font-specific parameters.
     */
    public SelectionState getFontInfo() {
        return this.fontTable;
    }

    /**
     * Null when there is no cmap, no format 4 map, or reading the glyph count fails.
     */
    @Override
    public CodeMap getMetrics() {
        try {
            if (this.cmap != null) {
                FormatFourCmap glyphMap = this.cmap.getFormat4Map();

                if (glyphMap != null) {
                    return new CodeMap(glyphMap,
                            this.fontFile.getNumGlyphs());
                }
            }
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }

        return null;
    }

    /**
     * Null if reading the loca table fails, because the exception is only logged.
     */
    @Override
    public short[] getGlyphIndices() {
        short[] shorts = null;

        try {
            shorts = this.fontFile.readShortLocaTable();
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }

        return shorts;
    }

    /**
     * Compares this font wrapper against another object by its flags.
     */
    @Override
    public boolean matches(Object o) {
        boolean result = false;

        if (o instanceof JobWriter) {
            JobWriter fw = (JobWriter) o;

            if (this.flags == fw.flags) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Writes this font out to the provided stream, with the cmap, OS/2 and
     * post tables regenerated.
     *
     * @param out writable data stream
     */
    public void writeTo(OutputStream out) throws IOException {
        // Sized for every table id; the three regenerated tables always fit, because their own ids
        // are skipped in the copy loop.
        TagLengthHeader[] tblOffsetTblEntries =
                new TagLengthHeader[TABLE_IDS.length];
        byte[] tberr = new byte[TABLE_IDS.length];

        int j = 0;
        int numTables = 0;
        // copy the existing tables except 17, 11 and 31, which are regenerated below
        for (int i = 0; i < TABLE_IDS.length; i++) {
            if ((this.fontFile.getTableOffset(TABLE_IDS[i]) != -1L) &&
                (((TABLE_IDS[i] != 17) && (TABLE_IDS[i] != 11)) &&
                    (TABLE_IDS[i] != 31))) {
                tberr[j] = TABLE_IDS[i];
                tblOffsetTblEntries[j] =
                        this.fontFile.getTableData(tberr[j]);
                j++;
                numTables++;
            }
        }

        // entries for the cmap, OS/2 and post tables, filled in below
        tberr[j] = 17;
        tblOffsetTblEntries[j++] = new TagLengthHeader();
        tberr[j] = 11;
        tblOffsetTblEntries[j++] = new TagLengthHeader();
        tberr[j] = 31;
        tblOffsetTblEntries[j++] = new TagLengthHeader();

        this.fontFile.getTableOffset((byte) 30);

        LittleEndianWriter os = new LittleEndianWriter(out);

        try {
            byte[] cmapData = null;
            byte[] metricsData = null;
            byte[] optionsData = null;

            // Must be set before writeMetrics and writeOptions, which read it.
            this.restricted = this.fontFile.isMonospaced();

            cmapData = this.writeCharMap(tblOffsetTblEntries[j - 3]);
            metricsData = this.writeMetrics(tblOffsetTblEntries[j - 2]);
            optionsData = this.writeOptions(tblOffsetTblEntries[j - 1]);

            if (cmapData == null) {
                tblOffsetTblEntries[j - 3] = tblOffsetTblEntries[j - 2];
                tblOffsetTblEntries[j - 2] = tblOffsetTblEntries[j - 1];
                j--;
            }

            // now write out the header block for the font
            ByteAlignedWriter.writeHeaderBlock(j, os);

            ByteAlignedWriter.writeEntries(tblOffsetTblEntries, j,
                    os);

            // now write out the copied table data
            ByteAlignedWriter.writeBytes(this.fontFile, tberr,
                    numTables, os);

            if (cmapData != null) {
                ByteAlignedWriter.writeByteArray(cmapData, os, cmapData.length);
            }

            if (metricsData != null) {
                ByteAlignedWriter.writeByteArray(metricsData, os,
                        metricsData.length);
            }

            if (optionsData != null) {
                ByteAlignedWriter.writeByteArray(optionsData, os,
                        optionsData.length);
            }
        } catch (ParseException3 e) {
            Logger2.logException(e);
            throw new IOException(e);
        }
    }

    @Override
    public int getGlyphCount() {
        return this.id;
    }

    @Override
    public boolean isEmbedded() {
       return this.formatType == 2;
    }
}
