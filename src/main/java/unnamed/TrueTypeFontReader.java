/*
 * Reads header fields, metric words and name strings out of the tables of a font file parsed by
 * SfntFont, each table located by a one-byte tag through getTableOffset. All readers share the one
 * DataStream from fontFile and move its position, using seek with 0 to jump to a table offset and
 * with 1 to skip past fields, so one read has to finish before another starts. A missing required
 * table raises ParseException3, while stream and format errors are logged through Logger2 and the
 * partly filled result is returned. An attached TrueTypeSubset, when set, supplies glyph counts,
 * glyph mapping and the counts that readTableInts patches into table words.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class TrueTypeFontReader {
    private static final int[] SUPPORTED_VERSIONS;
    /**
     * Null when SfntFont.create failed in the constructor; getTableOffset and getNumFonts then
     * report -1 and 0.
     */
    SfntFont fontFile;

    static {
        SUPPORTED_VERSIONS = new int[] {0x00030000, 0x00030001, 0x00020002};
    }

    /**
     * A ParseException3 from parsing is only logged, so construction always completes and a bad
     * stream leaves fontFile null.
     */
    public TrueTypeFontReader(DataStream stream) {
        try {
            fontFile = SfntFont.create(stream);
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }
    }

    /**
     * Shifts upper into the high 16 bits and adds lower, so pack(3, 1) is 0x00030001; findLookups
     * builds its platform/encoding key the same way.
     */
    public static int pack(int upper, int lower) {
        return (upper << 16) + lower;
    }

    /**
     * Reads output.length words from the table start into output and returns their sum cut to int.
     * The word at index size/4 holds the 16-bit field at byte offset size, and that field is
     * replaced by adminUnits: when size % 4 is 0 the file's two bytes are skipped and adminUnits
     * becomes the upper half; otherwise the file's upper short is kept, adminUnits fills the lower
     * half and two bytes are skipped so later words stay aligned. Example: size 34 gives index 8,
     * remainder 2, so word 8 is (short at offset 32 << 16) | adminUnits. After a read error the
     * rest of output keeps its old values.
     */
    private final int readValues(long tagOffset, int[] output, short adminUnits,
            int size) {
        long offset = tagOffset;
        long total = 0;

        DataStream stream = this.getStream();

        try {
            stream.seek(offset, 0);

            int i = 0;

            while (i < output.length) {
                long value;
                if (i == (size / 4)) {
                    if ((size % 4) == 0) {
                        stream.seek(2, 1);
                        value = packShorts(adminUnits, stream.readShort());
                    } else {
                        value = packShorts(stream.readShort(), adminUnits);
                        stream.seek(2, 1);
                    }
                } else {
                    value = stream.readLong();
                }

                output[i] = (int)value;
                total += value;

                i += 1;
            }
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        return (int)total;
    }

    /**
     * Masks each half to 16 bits so a negative short does not sign-extend over the other half;
     * packShorts(-1, 2) gives 0xFFFF0002.
     */
    private long packShorts(short upper, short lower) {
        return ((upper & 0xFFFFL) << 16) | (lower & 0xFFFFL);
    }

    /**
     * Sums data as big-endian unsigned 32-bit words and returns the total modulo 2^32 through the
     * final int cast. The word count rounds the length up to a multiple of four and byteAt pads
     * the missing bytes with zero: 5 bytes give (5 + 3) & ~3 = 8, so two words, the second being
     * data[4] << 24. An empty array gives 0.
     */
    public static final int calcChecksum(byte[] data) {
        long sum = 0;

        int offset = 0;
        int count = ((data.length + 3) & ~3) / 4;

        int i = 0;

        while (i < count) {
            int value = 0;

            int shift = 24;

            value |= (byteAt(data, offset++) << shift);
            shift -= 8;

            value |= (byteAt(data, offset++) << shift);
            shift -= 8;

            value |= (byteAt(data, offset++) << shift);
            shift -= 8;

            value |= (byteAt(data, offset++) << shift);

            // The mask undoes the sign of a word whose top byte is 0x80 or more, which the shift
            // by 24 makes negative as an int.
            sum += (value & 0x00000000FFFFFFFFL);

            ++i;
        }

        return (int)sum;
    }

    /**
     * Indexes past the end read as 0, which pads the last partial word in calcChecksum.
     */
    private static int byteAt(byte[] data, int index) {
        return index < data.length ? (data[index] & 0xFF) : 0;
    }

    public final DataStream getStream() {
        return fontFile.getStream();
    }

    /**
     * Reads from the table with tag 24, throwing when it is absent. The skips walk fixed offsets:
     * count at 18, then 16 bytes skipped to the four bounds at 36 to 43 that getBoundingBox also
     * reads, then 6 bytes skipped to flags at 50, the same field getIndexToLocFormat returns. A
     * read error returns the HeadTable with only the fields read so far.
     */
    public final HeadTable readHeadTable() throws ParseException3 {
        HeadTable output = new HeadTable();
        long tableData = this.getTableOffset((byte) 24);
        if (tableData < 0) {
            throw new ParseException3("Unable to find head table");
        }
        DataStream stream = this.getStream();
        long offset = tableData + 18;

        try {
            stream.seek(offset, 0);

            output.count = stream.readShort();

            stream.seek(16, 1);

            output.left = stream.readShort();
            output.top = stream.readShort();
            output.right = stream.readShort();
            output.bottom = stream.readShort();

            stream.seek(6, 1);

            output.flags = (short) stream.readChar();
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        return output;
    }

    /**
     * Reads the tag 25 table front to back, throwing when it is absent. With a four-byte version
     * followed by fifteen 16-bit fields, numberOfHMetrics lands at offset 34, where getNumHMetrics
     * and readHheaMetrics look for it. Fields after a read error keep their defaults.
     */
    public final HheaTable readHheaTable() throws ParseException3 {
        HheaTable fileDescriptor = new HheaTable();
        long tableOffset = this.getTableOffset((byte) 25);
        if (tableOffset < 0) {
            throw new ParseException3("Unable to find hhea table");
        }
        DataStream stream = this.getStream();

        try {
            stream.seek(tableOffset, 0);
            fileDescriptor.version = stream.readInt();

            fileDescriptor.ascender = stream.readShort();
            fileDescriptor.descender = stream.readShort();
            fileDescriptor.lineGap = stream.readShort();
            fileDescriptor.advanceWidthMax = stream.readChar();
            fileDescriptor.minLeftSideBearing = stream.readShort();
            fileDescriptor.minRightSideBearing = stream.readShort();
            fileDescriptor.xMaxExtent = stream.readShort();
            fileDescriptor.caretSlopeRise = stream.readShort();
            fileDescriptor.caretSlopeRun = stream.readShort();
            fileDescriptor.caretOffset = stream.readShort();
            fileDescriptor.reserved1 = stream.readShort();
            fileDescriptor.reserved2 = stream.readShort();
            fileDescriptor.reserved3 = stream.readShort();
            fileDescriptor.reserved4 = stream.readShort();
            fileDescriptor.metricDataFormat = stream.readShort();
            fileDescriptor.numberOfHMetrics = stream.readChar();
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        return fileDescriptor;
    }

    /**
     * Unlike the head and hhea readers, a missing tag 31 table returns null instead of throwing.
     * Reading starts four bytes into the table, enabled is true for any nonzero value, and a read
     * error returns the partly filled descriptor.
     */
    public final BitmapInfoHeader readPostTable() {
        BitmapInfoHeader descriptor = null;

        long tableOffset = this.getTableOffset((byte) 31);
        if (tableOffset < 0) {
            descriptor = null;
        } else {
            descriptor = new BitmapInfoHeader();

            DataStream stream = this.getStream();
            long offset = tableOffset + 4;

            try {
                stream.seek(offset, 0);

                descriptor.sizeValue = (int)stream.readLong();
                descriptor.majorVersion = stream.readShort();
                descriptor.minorVersion = stream.readShort();
                descriptor.enabled = (stream.readLong() != 0);
                descriptor.minMemType42 = (int)stream.readLong();
                descriptor.maxMemType42 = (int)stream.readLong();
                descriptor.minMemType1 = (int)stream.readLong();
                descriptor.maxMemType1 = (int)stream.readLong();
            } catch (DataFormatException e) {
                Logger2.logException(e);
            } catch (IOException e) {
                Logger2.logException(e);
            } catch (FormatException2 e) {
                Logger2.logException(e);
            }
        }

        return descriptor;
    }

    /**
     * Tag 30 is treated as the name table. Offset 2 is the record count, and offset 4 is the
     * string storage offset relative to the table start. An absent table gives an empty collection.
     */
    public final Collection readNameRecords() {
        long tableOffset = this.getTableOffset((byte) 30);
        if (tableOffset < 0) {
            return new ArrayList();
        }
        DataStream stream = this.getStream();

        ArrayList organizedList = new ArrayList();

        try {
            stream.seek(tableOffset + 2, 0);

            int entries = stream.readChar();
            // The string storage offset is relative to the table, so tableOffset is added before
            // it is handed to each entry as the absolute base.
            int chunkOffset = stream.readChar();

            int i = 0;

            while (i < entries) {
                // Each TableDirectoryEntry reads its record from the current stream position, so records
                // have to be read in order, one after another.
                organizedList.add(new TableDirectoryEntry(stream, chunkOffset + tableOffset));

                ++i;
            }
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        // Strings are decoded only after the whole directory has been read; if the first loop
        // failed partway, the entries read so far are still decoded.
        ArrayList output = new ArrayList();

        Iterator iterator = organizedList.iterator();

        while (iterator.hasNext()) {
            TableDirectoryEntry entry = (TableDirectoryEntry)iterator.next();

            // A failure here is logged and drops only this record, so output can be shorter than
            // the entry count.
            try {
                output.add(new EncodedString(entry, stream));
            } catch (FormatException2 e) {
                Logger2.logException(e);
            } catch (DataFormatException e) {
                Logger2.logException(e);
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }

        return output;
    }

    /**
     * Fills the four text fields from name ids 1, 2, 4 and 6 of readNameRecords; other ids are
     * ignored. For each id the first non-null name is taken, and a later record with language id 0
     * replaces it, so records (id 1, language 5, "A"), (id 1, language 0, "B"), (id 1, language 7,
     * "C") leave firstText as "B"; with several language-0 records the last one wins. Fields with
     * no matching record stay as FontNames created them.
     */
    public final FontNames readNames() {
        FontNames output = new FontNames();
        Collection names = this.readNameRecords();

        for (Iterator i = names.iterator(); i.hasNext();) {
            EncodedString record = (EncodedString)i.next();
            switch (record.getNameId()) {
            case 1:
                String fontFamily = record.getName();
                if ((fontFamily != null)
                        && ((output.firstText == null)
                                || (record.getLanguageId() == 0))) {
                    output.firstText = fontFamily;
                }
                break;
            case 2:
                String fontSubfamily = record.getName();
                if ((fontSubfamily != null)
                        && ((output.secondText == null)
                                || (record.getLanguageId() == 0))) {
                    output.secondText = fontSubfamily;
                }
                break;
            case 4:
                String fullName = record.getName();
                if ((fullName != null) && ((output.thirdText == null)
                        || (record.getLanguageId() == 0))) {
                    output.thirdText = fullName;
                }
                break;
            case 6:
                String postscript = record.getName();
                if ((postscript != null) && ((output.fourthText == null)
                        || (record.getLanguageId() == 0))) {
                    output.fourthText = postscript;
                }
                break;
            default:
                break;
            }
        }

        return output;
    }

    /**
     * Scans the same tag 30 record list as readNameRecords, collecting the distinct language ids
     * of records whose pack(platformId, encodingId) equals platformEncoding; passing pack(3, 1)
     * matches platform 3, encoding 1. The HashMap drops duplicates, and the array follows HashMap
     * key order, not file order. Returns null when the table is absent or nothing matches; a read
     * error keeps the matches found before it.
     */
    public final LookupIndex[] findLookups(int platformEncoding) {
        long tableOffset = this.getTableOffset((byte) 30);
        if (tableOffset < 0) {
            return null;
        }
        DataStream stream = this.getStream();
        HashMap output = new HashMap();

        try {
            stream.seek(tableOffset + 2, 0);

            int entries = stream.readChar();
            // Discards the string storage offset, which this scan does not need.
            stream.readChar();

            int offset = 0;
            // Each pass consumes one six-field record, three kept and three skipped, so the stream
            // stays on record boundaries.
            while (offset < entries) {
                int platformId = stream.readChar();
                int encodingId = stream.readChar();
                int languageId = stream.readChar();

                int combined = pack(platformId, encodingId);
                if (combined == platformEncoding) {
                    output.put(Integer.valueOf(languageId), Integer.valueOf(1));
                }

                // skip name id, length and value offset
                stream.readChar();
                stream.readChar();
                stream.readChar();
                offset += 1;
            }

        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        int supportedLangCount = output.size();
        if (supportedLangCount > 0) {
            LookupIndex[] items = new LookupIndex[supportedLangCount];

            Iterator iterator = output.keySet().iterator();

            int pos = 0;

            while ((iterator.hasNext())) {
                Integer itemValue = (Integer)iterator.next();
                LookupIndex item = new LookupIndex(
                        itemValue.intValue());
                items[pos++] = item;
            }

            return items;
        } else {
            return null;
        }
    }

    /**
     * Returns null when tag 11 is absent, otherwise reads the table sequentially from its start.
     * trailer takes 10 raw bytes, keys four readLong values cut to int, and tail 4 raw bytes. A
     * read error returns the descriptor with later fields at their defaults.
     */
    public final ExtendedHeader readOs2Table() {
        ExtendedHeader descriptor = new ExtendedHeader();
        long tableOffset = this.getTableOffset((byte) 11);
        if (tableOffset < 0) {
            descriptor = null;
        } else {
            DataStream stream = this.getStream();

            try {
                stream.seek(tableOffset, 0);

                descriptor.version = stream.readChar();

                descriptor.avgCharWidth = stream.readShort();

                descriptor.weightClass = stream.readChar();
                descriptor.widthClass = stream.readChar();

                descriptor.typeFlags = stream.readShort();
                descriptor.subscriptXSize = stream.readShort();
                descriptor.subscriptYSize = stream.readShort();
                descriptor.subscriptXOffset = stream.readShort();
                descriptor.subscriptYOffset = stream.readShort();
                descriptor.superscriptXSize = stream.readShort();
                descriptor.superscriptYSize = stream.readShort();
                descriptor.superscriptXOffset = stream.readShort();
                descriptor.superscriptYOffset = stream.readShort();
                descriptor.strikeoutSize = stream.readShort();
                descriptor.strikeoutPosition = stream.readShort();
                descriptor.familyClass = stream.readShort();

                descriptor.trailer = new byte[10];
                stream.readInto(descriptor.trailer, 10);

                descriptor.keys = new int[4];

                for (int keyIndex = 0; keyIndex < 4; ++keyIndex) {
                    descriptor.keys[keyIndex] = (int)stream.readLong();
                }

                descriptor.tail = new byte[4];
                stream.readInto(descriptor.tail, 4);

                descriptor.selection = stream.readChar();
                descriptor.firstCharIndex = stream.readChar();
                descriptor.lastCharIndex = stream.readChar();
                descriptor.typoAscender = stream.readShort();
                descriptor.typoDescender = stream.readShort();
                descriptor.typoLineGap = stream.readShort();
                descriptor.winAscent = stream.readChar();
                descriptor.winDescent = stream.readChar();

                // The extra fields depend on the version read first: 1 adds the two code page
                // ranges, 2 or more also adds xHeight through maxContext, and version 0 stops at
                // winDescent and leaves them unset.
                if (descriptor.version >= 1) {
                    descriptor.codePageRange1 = stream.readLong();
                    descriptor.codePageRange2 = stream.readLong();
                }
                if (descriptor.version >= 2) {
                    descriptor.xHeight = stream.readShort();
                    descriptor.capHeight = stream.readShort();

                    descriptor.defaultChar = stream.readChar();
                    descriptor.breakChar = stream.readChar();

                    descriptor.maxContext = stream.readChar();
                }
            } catch (DataFormatException e) {
                Logger2.logException(e);
            } catch (IOException e) {
                Logger2.logException(e);
            } catch (FormatException2 e) {
                Logger2.logException(e);
            }
        }

        return descriptor;
    }

    /**
     * Returns the first 16-bit value of the 4-byte record at index in the tag 26 table, the record
     * count coming from getNumHMetrics. An index at or past the count reuses the last record: with
     * 10 records, index 15 reads table + 36. A read error returns 0; a missing hhea table throws.
     */
    public int getGlyphOffset(int index) throws ParseException3 {
        int output = 0;
        long offset;

        try {
            long hmtxTableOffset = this.getTableOffset((byte) 26);

            DataStream stream = this.getStream();

            int metricCount = this.getNumHMetrics();

            if (index < metricCount) {
                offset = hmtxTableOffset + (index * 4);
            } else {
                offset = hmtxTableOffset + ((metricCount - 1) * 4);
            }

            stream.seek(offset, 0);

            output = stream.readChar();
        } catch (FormatException2 e) {
            Logger2.logException(e);
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        }

        return output;
    }

    public TrueTypeSubset getOpenTypeFont() {
        return this.fontFile.getFontSource();
    }

    /**
     * Returns two 16-bit values for charCode from the tag 26 table. Below the record count both
     * come from its 4-byte record; otherwise the first comes from the last record and the second
     * from the 2-byte entries that follow the records. With 10 records, charCode 12 reads the
     * first value at table + 36 and the second at table + 36 + (2 * 2 + 4) = table + 44. Values
     * not reached before a read error are 0.
     */
    public int[] getGlyphOffsets(int charCode) throws ParseException3 {
        long offset = 0;
        int offsetA = 0;
        int offsetB = 0;

        try {
            long tableOffset = this.getTableOffset((byte) 26);

            DataStream stream = this.getStream();

            int metricCount = this.getNumHMetrics();

            if (charCode < metricCount) {
                stream.seek(tableOffset + (charCode * 4), 0);
                offsetA = stream.readChar();
                offsetB = stream.readChar();
            } else {
                offset = tableOffset + ((metricCount - 1) * 4);

                stream.seek(offset, 0);
                offsetA = stream.readChar();

                stream.seek(offset + ((charCode - metricCount) * 2 + 4),
                        0);
                offsetB = stream.readChar();
            }
        } catch (FormatException2 e) {
            Logger2.logException(e);
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        }

        return new int[] {offsetA, offsetB};
    }

    /**
     * Reads the 16-bit count at offset 4 of the tag 29 table, masked so a raw -1 becomes 65535;
     * readMaxpMetrics patches the same field. The table must exist even when a TrueTypeSubset is
     * attached, because the subset's count only replaces the file's after the read.
     */
    public final int getNumGlyphs() throws ParseException3 {
        int numGlyphs = 0;

        long tableOffset = this.getTableOffset((byte) 29);
        if (tableOffset < 0) {
            throw new ParseException3("Unable to find maxp table");
        }
        DataStream stream = this.getStream();

        long offset = tableOffset + 4;

        try {
            stream.seek(offset, 0);
            numGlyphs = stream.readShort() & 0xFFFF;
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        TrueTypeSubset otfFont = getOpenTypeFont();
        if (otfFont != null) {
            numGlyphs = otfFont.getNumGlyphs();
        }

        return numGlyphs;
    }

    /**
     * Returns 0 when tag 35 is absent, and takes the record count from getHmtxMetricCount. Below
     * the count it reads the second 16-bit value of the 4-byte record; past it, the 2-byte entry
     * after the last record, laid out as in getGlyphOffsets: with 3 records, glyph 5 reads table +
     * 8 + (2 * 2 + 4) = table + 16.
     */
    public int getAdvanceWidth(int glyphIndex) {
        int output = 0;
        try {
            long hmtxTableOffset = this.getTableOffset((byte) 35);
            if (hmtxTableOffset != -1) {

                DataStream stream = this.getStream();

                int metricCount = this.getHmtxMetricCount();

                if (glyphIndex < metricCount) {
                    stream.seek(hmtxTableOffset + (glyphIndex * 4) + 2,
                            0);
                    output = stream.readChar();
                } else {
                    stream.seek(hmtxTableOffset + ((metricCount - 1) * 4)
                            + ((glyphIndex - metricCount) * 2 + 4), 0);
                    output = stream.readChar();
                }
            }
        } catch (FormatException2 e) {
            Logger2.logException(e);
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        }

        return output;
    }

    /**
     * Reads offset 34 of the tag 25 table, the numberOfHMetrics position in readHheaTable; throws
     * when the table is absent and returns 0 after a logged read error.
     */
    public final int getNumHMetrics() throws ParseException3 {
        int metricCount = 0;

        long tableOffset = this.getTableOffset((byte) 25);
        if (tableOffset < 0) {
            throw new ParseException3("Unable to find hhea table");
        }
        DataStream stream = this.getStream();

        long offset = tableOffset + 34;

        try {
            stream.seek(offset, 0);
            metricCount = stream.readChar();
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        return metricCount;
    }

    /**
     * Identity mapping unless a TrueTypeSubset is attached, in which case its mapGlyph decides.
     */
    public int mapToGlyph(int unicodeDec) {
        int glyph = unicodeDec;
        TrueTypeSubset font = this.getOpenTypeFont();

        if (font != null) {
            glyph = font.mapGlyph(unicodeDec);
        } else {
            glyph = unicodeDec;
        }

        return glyph;
    }

    /**
     * Same offset 34 as getNumHMetrics, but in the tag 34 table, and a missing table gives 0
     * instead of an exception.
     */
    public final int getHmtxMetricCount() {
        int metricCount = 0;

        long tableOffset = this.getTableOffset((byte) 34);
        if (tableOffset < 0) {
            metricCount = 0;
        } else {
            DataStream stream = this.getStream();

            long offset = tableOffset + 34;

            try {
                stream.seek(offset, 0);
                metricCount = stream.readChar();
            } catch (DataFormatException e) {
                Logger2.logException(e);
            } catch (IOException e) {
                Logger2.logException(e);
            } catch (FormatException2 e) {
                Logger2.logException(e);
            }
        }

        return metricCount;
    }

    /**
     * Collects the first 16-bit value of each of the getNumHMetrics records in the tag 26 table,
     * skipping the second half of each; these are the values getGlyphOffset returns below the
     * count. The ParseException3 from getNumHMetrics is not caught and reaches the caller; other
     * errors leave the remaining entries 0.
     */
    public short[] readShortLocaTable() throws ParseException3 {
        short[] output = null;
        try {
            long tableOffset = this.getTableOffset((byte) 26);

            DataStream stream = this.getStream();
            int metricCount = this.getNumHMetrics();

            output = new short[metricCount];

            stream.seek(tableOffset, 0);
            for (int i = 0; i < output.length; ++i) {
                output[i] = (short)stream.readChar();
                stream.seek(2, 1);
            }
        } catch (FormatException2 e) {
            Logger2.logException(e);
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        }

        return output;
    }

    /**
     * Reads offset 50 of the head table, the same field readHeadTable stores as flags.
     */
    public final int getIndexToLocFormat() throws ParseException3 {
        int indexToLocFormat = 0;

        long tableOffset = this.getTableOffset((byte) 24);
        if (tableOffset < 0) {
            throw new ParseException3("Unable to find head table");
        }

        DataStream stream = this.getStream();

        long offset = tableOffset + 50;

        try {
            stream.seek(offset, 0);
            indexToLocFormat = stream.readChar();
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        return indexToLocFormat;
    }

    public void setOpenTypeFont(TrueTypeSubset otfFont) {
        this.fontFile.setFontSource(otfFont);
    }

    /**
     * Converts the four shorts at offset 36 (min x, min y, max x, max y) to position and size:
     * minX -50 and maxX 950 give x -50 and width 1000. Returns null if the read fails.
     */
    public final Rectangle getBoundingBox() throws ParseException3 {
        Rectangle output = null;

        long tableOffset = this.getTableOffset((byte) 24);
        if (tableOffset < 0) {
            throw new ParseException3("Unable to find head table");
        }
        DataStream stream = this.getStream();

        long offset = 36 + tableOffset;

        try {
            stream.seek(offset, 0);

            short minX = stream.readShort();
            short minY = stream.readShort();
            short maxX = stream.readShort();
            short maxY = stream.readShort();

            output = new Rectangle(minX, minY, maxX - minX, maxY - minY);
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        } catch (FormatException2 e) {
            Logger2.logException(e);
        }

        return output;
    }

    /**
     * Copies the tag 29 table into output as 32-bit words, with the 16-bit count at offset 4 that
     * getNumGlyphs reads replaced by numGlyphs; numGlyphs is cut to a short, so only its low 16
     * bits survive. Returns the sum of the words.
     */
    public final int readMaxpMetrics(int[] output, int numGlyphs)
            throws ParseException3 {
        long tableOffset = this.getTableOffset((byte) 29);
        if (tableOffset < 0) {
            throw new ParseException3("Unable to find maxp table");
        }
        int headerLength = 4;

        return readValues(tableOffset, output, (short)numGlyphs, headerLength);
    }

    public boolean hasOpenTypeFont() {
        return this.getOpenTypeFont() != null;
    }

    /**
     * Same as readMaxpMetrics for the tag 25 table, with hmtxMetricCount written over the field at
     * offset 34 that getNumHMetrics reads.
     */
    public final int readHheaMetrics(int[] output, int hmtxMetricCount)
            throws ParseException3 {
        long tableOffset = this.getTableOffset((byte) 25);
        if (tableOffset < 0) {
            throw new ParseException3("Unable to find hhea table");
        }
        int headerLength = 34;

        return readValues(tableOffset, output, (short)hmtxMetricCount,
                headerLength);
    }

    /**
     * Delegates to fontFile.parseTable; unlike the constructor, a ParseException3 reaches the
     * caller.
     */
    public void setFontIndex(int index) throws ParseException3 {
        this.fontFile.parseTable(index);
    }

    /**
     * Falls back to 0 when no TrueTypeSubset is attached, as getOtfSubtableCount does.
     */
    public int getOtfGlyphCount() {
        TrueTypeSubset otfFont = this.getOpenTypeFont();

        if (otfFont == null) {
            return 0;
        } else {
            return otfFont.getHmtxSize();
        }
    }

    /**
     * Adds each element as an unsigned 32-bit value and returns the total modulo 2^32, so
     * {0xFFFFFFFF, 2} gives 1; an empty array gives 0.
     */
    public final int sum(int[] value) {
        long output = 0;

        for (int i = 0; i < value.length; ++i) {
            output += (value[i] & 0xFFFFFFFFL);
        }

        return (int)output;
    }

    /**
     * Like readHheaMetrics but for the tag 34 table with vmtxMetricCount patched at offset 34;
     * when that table is absent it returns 0 and leaves output untouched.
     */
    public final int readHmtxMetrics(int[] output, int vmtxMetricCount) {
        long tableOffset = this.getTableOffset((byte) 34);
        if (tableOffset < 0) {
            return 0;
        }
        int headerLength = 34;

        return readValues(tableOffset, output, (short)vmtxMetricCount,
                headerLength);
    }

    public final TagLengthHeader getTableData(byte flavor) {
        return this.fontFile.getTable(flavor);
    }

    public int getOtfSubtableCount() {
        TrueTypeSubset otfFont = this.getOpenTypeFont();

        if (otfFont == null) {
            return 0;
        } else {
            return otfFont.getVmtxSize();
        }
    }

    /**
     * Returns fontFile.getTableTag(flavor) as is; nothing is computed here.
     */
    public final int getTableChecksum(byte flavor) {
        return this.fontFile.getTableTag(flavor);
    }

    /**
     * Reports whether every nonzero first 16-bit value among the getNumHMetrics records of the tag
     * 26 table is equal; zeros are skipped. Values 500, 0, 500 give true, and 500, 600 give false
     * at the second record. All-zero records, no records and a read error all end in true.
     */
    public boolean isMonospaced() throws ParseException3 {
        long offset = this.getTableOffset((byte) 26);

        DataStream stream = getStream();

        int glyphCount = getNumHMetrics();

        try {
            stream.seek(offset, 0);

            int unique = 0;

            int i0 = 0;
            while (i0 < glyphCount) {
                int v = stream.readChar();
                if (v != 0) {
                    if (unique == 0) {
                        unique = v;
                    } else if (unique != v) {
                        return false;
                    }
                }
                stream.seek(2, 1);
                ++i0;
            }
        } catch (FormatException2 e) {
            Logger2.logException(e);
        } catch (DataFormatException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        }

        return true;
    }

    /**
     * Returns fontFile.getTableChecksum(flavor) as is.
     */
    public final int getTableIndex(byte flavor) {
        return this.fontFile.getTableChecksum(flavor);
    }

    /**
     * True when the file has a table with tag 1.
     */
    public final boolean hasCmap() {
        return this.getTableOffset((byte) 1) >= 0;
    }

    /**
     * Every table lookup goes through here; -1 stands for no table, whether the file lacks it or
     * fontFile is null, and callers test for a negative result.
     */
    public final long getTableOffset(byte flavor) {
        if (this.fontFile != null) {
            return this.fontFile.getTableOffset(flavor);
        } else {
            return -1;
        }
    }

    public int getNumFonts() {
        if (this.fontFile == null) {
            return 0;
        }
        return this.fontFile.getNumFonts();
    }

    public final int getTableLength(byte flavor) {
        return this.fontFile.getTableLength(flavor);
    }

    /**
     * Builds a word array for the given tag. Tags 26 and 35 come straight from the attached
     * subset's arrays; tags 29, 25 and 34 are read from the file with the subset's count patched
     * in through the matching read method, and any other tag returns null. The subset is used for
     * every handled tag, so it must be attached first. A ParseException3 for a missing table is
     * logged and the array is returned unfilled.
     */
    public final int[] readTableInts(byte type) {

        TrueTypeSubset font = getOpenTypeFont();

        int[] output = null;

        try {
            if (type == 26) {
                output = font.getHmtxData();
            } else if (type == 35) {
                output = font.getVmtxData();
            } else if (type == 29) {
                // Rounds the byte length up to whole 4-byte words: a length of 6 gives (6 + 3) / 4
                // = 2.
                output = new int[(getTableLength(type) + 3) / 4];

                int count = font.getNumGlyphs();

                readMaxpMetrics(output, count);
            } else if (type == 25) {
                output = new int[(fontFile.getTableLength(type) + 3) / 4];

                int count = font.getHmetricCount();

                readHheaMetrics(output, count);
            } else if (type == 34) {
                output = new int[(fontFile.getTableLength(type) + 3) / 4];

                int count = font.getVmetricCount();

                readHmtxMetrics(output, count);
            }
        } catch (ParseException3 e) {
            Logger2.logException(e);
        }
        return output;
    }
}
