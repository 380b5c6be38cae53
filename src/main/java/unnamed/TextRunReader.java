/*
 * Reads length-prefixed strings one after another from a byte range of a BinaryReader2. A shared
 * offset advances so that each readText call starts where the last one stopped, and readText
 * returns null rather than reading past end.
 */
package unnamed;

class TextRunReader {
    final XlsSheetConverter owner;
    private int offset;
    private BinaryReader2 data;
    private int end;

    TextRunReader(XlsSheetConverter owner, XlsSheetConverter converter2, int offset, int end) {
         this.owner = owner;
         setRange(converter2.recordStream, offset, end);
    }

    TextRunReader(XlsSheetConverter owner, BinaryReader2 data, int offset, int end) {
        this.owner = owner;
        setRange(data, offset, end);
    }


    private void setRange(BinaryReader2 data, int offset, int end) {
        this.data = data;
        this.offset = offset;
        this.end = end;
    }

    final String readText() {
        // Three bytes are needed for the 16-bit character count and the flag byte. Flag 8 adds a
        // 16-bit run count, whose runs are skipped later at four bytes each. Flag 4 adds a 32-bit
        // length of trailing data, which is skipped after the text.
        if (offset + 3 <= end) {
            int bytes = 0;
            String text = null;

            int length =  data.getUShort(offset); offset += 2;
            int flags = data.getUByte(offset++);

            if ((flags & 8) !=  0) {
                if (offset + 2 > end)  // no space for number of runs
                    return text;
                bytes = data.getUShort( offset); offset += 2;
            }

            int display_offset = 0;

            if ((flags & 4) != 0) {
                if (offset + 4 > end)   // no space for sizeOfExtRst
                    return text;
                display_offset = data.getInt( offset); offset += 4;
            }

            // Flag 1 means two bytes per character; otherwise each character takes one byte. A
            // line feed becomes a space in the two-byte form but stays a line feed in the one-byte
            // form.
            if ((flags & 1) >  0) {
                // check enough space for uncompressed text alternative
                if (offset + length * 2 > this.end)
                    return text;
                text = "";
                for (int i=0; i < length; i++) {
                    char ch = (char)data.getUShort(offset); offset += 2;
                    if (ch == '\n') {
                        text += ' ';
                    } else {
                        if (isPrintable(ch))
                            text += ch;
                    }
                }
            } else {
                // check enough space for compressed text alternative
                if (offset + length > this.end)
                    return text;
                text = "";
                for (int i = 0; i < length; i++) {
                    char ch = (char)data.getUByte( offset++);
                    if (ch == '\n') {
                        text += '\n';
                    } else {
                        if (isPrintable(ch))
                            text += ch;
                    }
                }
            }

            offset += bytes * 4;
            offset += display_offset;
            return text;
        }
        return null;
    }

    /**
     * Keeps codes 32 to 126 and 161 upward, so control characters and codes 127 to 160 are
     * dropped; for example the bytes 'a', 9, 'b' give "ab".
     */
    private boolean isPrintable(char ch) {
        return (ch >= ' ' && ch < 127) || ch >= 161;
    }
}
