/*
 * A format 12 cmap subtable (groups of consecutive characters mapped to consecutive glyphs, for characters past 0xFFFF); the drivers use it through the format 4 map of its BMP part.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public class CmapFormat12 extends CharMapLookup {
    private long[] startChars = new long[0];
    private long[] endChars = new long[0];
    private long[] startGlyphs = new long[0];
    private int length;

    public CmapFormat12(ByteReader input, RecordHeader header) {
        try {
            input.seekTo(header.dataLength, 0);
            // format and reserved
            input.seekTo(4, 1);
            length = (int) input.readVarLong();
            input.readVarLong();
            int groups = (int) input.readVarLong();
            startChars = new long[groups];
            endChars = new long[groups];
            startGlyphs = new long[groups];
            for (int i = 0; i < groups; i++) {
                startChars[i] = input.readVarLong();
                endChars[i] = input.readVarLong();
                startGlyphs[i] = input.readVarLong();
            }
        } catch (EndOfDataException e) {
            Log.logThrowable(e);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    public CmapFormat12(DataStream input, CmapRecord record) {
        try {
            input.seek(record.offset, 0);
            // format and reserved
            input.seek(4, 1);
            length = input.readInt();
            input.readInt();
            int groups = input.readInt();
            startChars = new long[groups];
            endChars = new long[groups];
            startGlyphs = new long[groups];
            for (int i = 0; i < groups; i++) {
                startChars[i] = input.readInt() & 0xFFFFFFFFL;
                endChars[i] = input.readInt() & 0xFFFFFFFFL;
                startGlyphs[i] = input.readInt() & 0xFFFFFFFFL;
            }
        } catch (DataFormatException2 e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    public int findCharIndex(char ch) {
        for (int i = 0; i < startChars.length; i++) {
            if (ch >= startChars[i] && ch <= endChars[i]) {
                return (int) (startGlyphs[i] + (ch - startChars[i]));
            }
        }
        return 0;
    }

    /** The characters up to 0xFFFF as a format 4 map. */
    public GlyphMetrics toFormat4Map() {
        int count = 0;
        for (int i = 0; i < startChars.length; i++) {
            if (startChars[i] <= 0xFFFF) {
                count += (int) (Math.min(endChars[i], 0xFFFF) - startChars[i] + 1);
            }
        }
        char[] chars = new char[count];
        int[] glyphs = new int[count];
        int k = 0;
        for (int i = 0; i < startChars.length; i++) {
            for (long c = startChars[i]; c <= Math.min(endChars[i], 0xFFFF); c++) {
                chars[k] = (char) c;
                glyphs[k++] = (int) (startGlyphs[i] + (c - startChars[i]));
            }
        }
        return GlyphMetrics.fromMapping(chars, glyphs);
    }

    /** The characters up to 0xFFFF as a format 4 map of the TrueTypeFontReader side. */
    public FormatFourCmap buildTable() {
        java.util.Vector codes = new java.util.Vector();
        for (int i = 0; i < startChars.length; i++) {
            for (long c = startChars[i]; c <= Math.min(endChars[i], 0xFFFF); c++) {
                codes.addElement(Character.valueOf((char) c));
            }
        }
        char[] chars = new char[codes.size()];
        int[] glyphs = new int[chars.length];
        for (int k = 0; k < chars.length; k++) {
            chars[k] = ((Character) codes.elementAt(k)).charValue();
            glyphs[k] = findCharIndex(chars[k]);
        }
        return FormatFourCmap.fromArrays(chars, glyphs);
    }

    public HashMap mapGlyphNames(BufferSet buf) {
        return toFormat4Map().mapGlyphNames(buf);
    }

    int readIndex(byte[] buffer, int offset) {
        return toFormat4Map().readIndex(buffer, offset);
    }

    int size() {
        return toFormat4Map().size();
    }

    HashMap createCharMap() {
        return toFormat4Map().createCharMap();
    }
}
