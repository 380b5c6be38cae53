/*
 * Reads length-prefixed strings from a BinaryReader2 starting at pos and never reading past end. Each
 * readString call reads a 16-bit character count and a flag byte, then reads optional run and
 * phonetic headers, then decodes the characters as two-byte or one-byte units. Finally it moves
 * pos past the run and phonetic data so the next call starts at the next string. Both constructors
 * only set the owner and the range; the first takes the data from another XlsSheetConverter's
 * recordStream.
 */
package unnamed;

class RecordStringReader {

    final XlsSheetConverter owner;

    private BinaryReader2 data;

    /**
     * Offset of the next unread byte; it only ever moves forward.
     */
    private int pos;

    /**
     * Exclusive bound; each read first checks that pos plus the size it needs is at most end.
     */
    private int end;

    RecordStringReader(final XlsSheetConverter owner2, final XlsSheetConverter r,
                       final int from, final int to) {
        owner = owner2;
        init(r.recordStream, from, to);
    }

    RecordStringReader(final XlsSheetConverter owner2, final BinaryReader2 from,
                       final int to, final int data2) {
        owner = owner2;
        init(from, to, data2);
    }

    private void init(final BinaryReader2 data2, final int from, final int to) {
        data = data2;
        pos = from;
        end = to;
    }

    private boolean isPrintable(final char ch) {
        // Keeps characters 32 to 126 and everything from 161 up; control characters and 127 to 160
        // are dropped.
        return ch >= ' ' && ch < '\177' || ch >= '\241';
    }

    final String readString() {
        // Null is returned whenever a header or the character data would run past end. By then pos
        // may already have moved past the parts that were read.
        String stringBuilder = null;
        if (pos + 3 <= end) {
            final int numChars;
            numChars = data.getShort(pos);
            final int flags;
            flags = data.getByte(pos + 2);
            final int charsTypeMask;
            charsTypeMask = 1;
            final int phoneticsMask;
            phoneticsMask = 4;
            final int richTextMask;
            richTextMask = 8;

            pos += 3;
            int numRuns = 0;
            // Flag bit 8 adds a 2-byte run count, and each run is later skipped as 4 bytes.
            if ((flags & richTextMask) != 0) {
                if (pos + 2 <= end) {
                    numRuns = data.getShort(pos);
                    pos += 2;
                } else {
                    return stringBuilder;
                }
            }
            int phoneticSize;
            phoneticSize = 0;
            // Flag bit 4 adds a 4-byte size of phonetic data, which is skipped after the text.
            if ((flags & phoneticsMask) != 0) {
                if (pos + 4 <= end) {
                    phoneticSize = data.getInt(pos);
                    pos += 4;
                } else {
                    return stringBuilder;
                }
            }
            char ch;
            // Flag bit 1 selects two bytes per character; otherwise each character is one byte.
            if ((flags & charsTypeMask) > 0) {
                if (pos + numChars * 2 <= end) {
                    stringBuilder = "";
                    for (int i = 0; i < numChars; pos += 2, i++) {
                        ch = (char) data.getShort(pos);
                        // A line feed becomes a space in two-byte text, but stays a line feed in
                        // one-byte text.
                        if (ch == 10) {
                            stringBuilder += " ";
                        } else if (isPrintable(ch)) {
                            stringBuilder += ch;
                        }
                    }
                } else {
                    return stringBuilder;
                }
            } else if (pos + numChars <= end) {
                stringBuilder = "";
                for (int i = 0; i < numChars; pos++, i++) {
                    ch = (char) data.getByte(pos);
                    if (ch == 10) {
                        stringBuilder += "\n";
                    } else if (isPrintable(ch)) {
                        stringBuilder += ch;
                    }
                }
            } else {
                return stringBuilder;
            }
            // Example with flags 0x09 and numChars 3: the reader reads a run count of 2, reads 6
            // bytes of text, then skips 8 bytes of runs, so pos ends 3+2+6+8 = 19 past where it
            // began. These skips are not checked against end, and if pos passes end the next call
            // returns null.
            pos += numRuns * 4;
            pos += phoneticSize;
        }
        return stringBuilder;
    }

}
