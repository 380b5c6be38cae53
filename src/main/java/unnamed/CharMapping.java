/*
 * Maps characters to indexes through parallel range arrays: a character inside range i maps to its
 * own code plus idDelta[i], wrapped to 16 bits.
 */
package unnamed;

import java.util.HashMap;

public class CharMapping extends FormatFourCmap {
    public CharMapping(char[] startCode, char[] endCode, char[] idDelta) throws FormatException2 {
        // All three arrays must have the same length, because one index i addresses each of them.
        if (startCode.length != endCode.length || endCode.length != idDelta.length) {
            throw new FormatException2();
        }
        this.startCode = startCode;
        this.endCode = endCode;
        this.idDelta = idDelta;
    }

    @Override
    public HashMap createCharMap() {
        throw new UnsupportedOperationException();
    }

    public CharLookup toLookup() {
        return new CharLookup(this.startCode, this.endCode);
    }

    @Override
    public int findCharIndex(char c) {
        int i = findRange(this.startCode, this.endCode, c & 65535);
        if (i != -1) {
            // The addition happens before the mask, so delta 65535 and c 5 give 65540 & 65535 = 4.
            // Characters outside every range give 0.
            return this.idDelta[i] + c & 65535;
        }
        return 0;
    }
}
