/*
 * Holds the values of an OS/2 font metrics table and packs them into big-endian bytes. getData
 * writes a fixed 32-byte head, then the trailer, keys and tail arrays, then the metric block. It
 * appends the version 1 and version 2 extras only when version reaches them. size() gives the
 * table length for the current version and sets the output length, so version and the three array
 * lengths must agree for the bytes to fit.
 */
package unnamed;

public class ExtendedHeader {
    // The same OS/2 values as the older writers name them: shortA to shortAb in table order, longA and longB for the
    // code page bits, trailer for the closing bytes.
    public short shortA;
    public short shortB;
    public short shortD;
    public short shortE;
    public short shortF;
    public short shortG;
    public short shortH;
    public short shortI;
    public short shortJ;
    public short shortK;
    public short shortL;
    public short shortM;
    public short shortN;
    public short shortO;
    public short shortP;
    public short shortQ;
    public short shortR;
    public short shortS;
    public short shortT;
    public short shortU;
    public short shortV;
    public short shortW;
    public short shortX;
    public short shortY;
    public short shortZ;
    public short shortAa;
    public short shortAb;
    public int shortC;
    public int longA;
    public int longB;
    /**
     * Written as big-endian 32-bit words after trailer; when null, 16 zero bytes take their place,
     * so a non-null array needs four entries to keep the later fields at their usual offsets.
     */
    public int[] keys;
    /**
     * Copied byte for byte after keys; when null, four zero bytes take its place.
     */
    public byte[] tail;
    public int selection;
    public int firstCharIndex;
    public int lastCharIndex;
    /**
     * Field order here differs from byte order, for example typoAscender is declared later but
     * written before typoDescender, so getData alone fixes the layout.
     */
    public short typoDescender;
    public short typoLineGap;
    public int winAscent;
    public int winDescent;
    public long codePageRange1;
    public long codePageRange2;
    public short xHeight;
    public short capHeight;
    public int defaultChar;
    public int breakChar;
    public int maxContext;
    public int version;
    public short avgCharWidth;
    public int weightClass;
    public int widthClass;
    public short typeFlags;
    public short subscriptXSize;
    public short subscriptYSize;
    public short subscriptXOffset;
    public short subscriptYOffset;
    public short superscriptXSize;
    public short typoAscender;
    public short superscriptYSize;
    public short superscriptXOffset;
    public short superscriptYOffset;
    public short strikeoutSize;
    public short strikeoutPosition;
    public short familyClass;
    /**
     * Copied byte for byte at offset 32 with no null check, so it must be set before getData; ten
     * bytes keep keys at offset 42.
     */
    public byte[] trailer;

    // Big-endian layout; fields for version 1 and 2 are appended at the end
    public byte[] getData() {
        // size() rounded up to a multiple of four, so 78 gives 80, 86 gives 88 and 96 stays 96;
        // any padding bytes stay zero.
        byte[] b = new byte[(this.size() + 3) / 4 * 4];
        // Each 16-bit value is written high byte first and the casts drop bits above 16, so a
        // weightClass of 0x10190 is written as 0x01 0x90.
        b[0] = (byte) (this.version >> 8);
        b[1] = (byte) this.version;
        b[2] = (byte) (this.avgCharWidth >> 8);
        b[3] = (byte) this.avgCharWidth;
        b[4] = (byte) (this.weightClass >> 8);
        b[5] = (byte) this.weightClass;
        b[6] = (byte) (this.widthClass >> 8);
        b[7] = (byte) this.widthClass;
        b[8] = (byte) (this.typeFlags >> 8);
        b[9] = (byte) this.typeFlags;
        b[10] = (byte) (this.subscriptXSize >> 8);
        b[11] = (byte) this.subscriptXSize;
        b[12] = (byte) (this.subscriptYSize >> 8);
        b[13] = (byte) this.subscriptYSize;
        b[14] = (byte) (this.subscriptXOffset >> 8);
        b[15] = (byte) this.subscriptXOffset;
        b[16] = (byte) (this.subscriptYOffset >> 8);
        b[17] = (byte) this.subscriptYOffset;
        b[18] = (byte) (this.superscriptXSize >> 8);
        b[19] = (byte) this.superscriptXSize;
        b[20] = (byte) (this.superscriptYSize >> 8);
        b[21] = (byte) this.superscriptYSize;
        b[22] = (byte) (this.superscriptXOffset >> 8);
        b[23] = (byte) this.superscriptXOffset;
        b[24] = (byte) (this.superscriptYOffset >> 8);
        b[25] = (byte) this.superscriptYOffset;
        b[26] = (byte) (this.strikeoutSize >> 8);
        b[27] = (byte) this.strikeoutSize;
        b[28] = (byte) (this.strikeoutPosition >> 8);
        b[29] = (byte) this.strikeoutPosition;
        b[30] = (byte) (this.familyClass >> 8);
        b[31] = (byte) this.familyClass;
        int curr = 32;

        int pos;
        // Offsets from here depend on the array lengths. With trailer 10, keys 4 entries and tail
        // 4 bytes, the metric block ends at 78, which is the version 0 size. Longer arrays can run
        // past the buffer and throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < this.trailer.length; b[pos] = this.trailer[i++]) {
            pos = curr++;
        }

        int i;
        if (this.keys != null) {
            for (i = 0; i < this.keys.length; ++i) {
                b[curr++] = (byte) (this.keys[i] >> 24);
                b[curr++] = (byte) (this.keys[i] >> 16);
                b[curr++] = (byte) (this.keys[i] >> 8);
                b[curr++] = (byte) this.keys[i];
            }
        } else {
            for (i = 0; i < 16; b[pos] = 0) {
                pos = curr++;
                ++i;
            }
        }

        if (this.tail != null) {
            for (i = 0; i < this.tail.length; b[pos] = this.tail[i++]) {
                pos = curr++;
            }
        } else {
            for (i = 0; i < 4; b[pos] = 0) {
                pos = curr++;
                ++i;
            }
        }

        b[curr++] = (byte) (this.selection >> 8);
        b[curr++] = (byte) this.selection;
        b[curr++] = (byte) (this.firstCharIndex >> 8);
        b[curr++] = (byte) this.firstCharIndex;
        b[curr++] = (byte) (this.lastCharIndex >> 8);
        b[curr++] = (byte) this.lastCharIndex;
        b[curr++] = (byte) (this.typoAscender >> 8);
        b[curr++] = (byte) this.typoAscender;
        b[curr++] = (byte) (this.typoDescender >> 8);
        b[curr++] = (byte) this.typoDescender;
        b[curr++] = (byte) (this.typoLineGap >> 8);
        b[curr++] = (byte) this.typoLineGap;
        b[curr++] = (byte) (this.winAscent >> 8);
        b[curr++] = (byte) this.winAscent;
        b[curr++] = (byte) (this.winDescent >> 8);
        b[curr++] = (byte) this.winDescent;
        // Version 1 adds 8 bytes, taking 78 to 86, and only the low 32 bits of each long are
        // written.
        if (this.version >= 1) {
            b[curr++] = (byte) ((int) (this.codePageRange1 >> 24));
            b[curr++] = (byte) ((int) (this.codePageRange1 >> 16));
            b[curr++] = (byte) ((int) (this.codePageRange1 >> 8));
            b[curr++] = (byte) ((int) this.codePageRange1);
            b[curr++] = (byte) ((int) (this.codePageRange2 >> 24));
            b[curr++] = (byte) ((int) (this.codePageRange2 >> 16));
            b[curr++] = (byte) ((int) (this.codePageRange2 >> 8));
            b[curr++] = (byte) ((int) this.codePageRange2);
        }

        // Version 2 adds 10 more bytes, reaching 96; versions above 2 write these same fields and
        // nothing beyond them.
        if (this.version >= 2) {
            b[curr++] = (byte) (this.xHeight >> 8);
            b[curr++] = (byte) this.xHeight;
            b[curr++] = (byte) (this.capHeight >> 8);
            b[curr++] = (byte) this.capHeight;
            b[curr++] = (byte) (this.defaultChar >> 8);
            b[curr++] = (byte) this.defaultChar;
            b[curr++] = (byte) (this.breakChar >> 8);
            b[curr++] = (byte) this.breakChar;
            b[curr++] = (byte) (this.maxContext >> 8);
            b[curr++] = (byte) this.maxContext;
        }

        return b;
    }

    public int size() {
        // Version 1 is 86 bytes; versions 2 and above share 96; zero and negative values count as
        // 78 bytes.
        return this.version == 1 ? 86 : this.version >= 2 ? 96 : 78;
    }
}
