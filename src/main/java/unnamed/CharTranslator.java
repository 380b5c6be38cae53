/*
 * Translates characters through three parallel tables of range starts, range ends and offsets. The
 * constructor rejects tables of unequal length, and createTranslator passes the start and end
 * tables to an iterator.
 */
package unnamed;

import java.util.HashMap;

public class CharTranslator extends GlyphMetrics {

    public CharTranslator(char[] startChars, char[] endChars, char[] deltas) throws PrinterException {
        if ((startChars.length != endChars.length) || (endChars.length != deltas.length)) {
            throw new PrinterException();
        }

        this.startCodes = startChars;
        this.endCodes = endChars;
        this.idDelta = deltas;
    }

    @Override
    public HashMap createCharMap() {
        throw new UnsupportedOperationException();
    }

    public CharRangeIterator createTranslator() {
        return new CharRangeIterator(this.startCodes, this.endCodes);
    }

    // Shifts the char by the delta of the range that contains it; 0 if no range matches.
    @Override
    public int findCharIndex(char ch) {
        int index = findRange(this.startCodes, this.endCodes, ch & 0xFFFF);

        // Offsets are unsigned chars, so the mask wraps the sum: 0x41 plus an offset of 0xFFE0
        // gives 0x10021, which is kept as 0x0021.
        return index != -1 ? (ch + this.idDelta[index]) & 0xFFFF : 0;
    }
}
