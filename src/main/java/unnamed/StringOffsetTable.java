/*
 * Reads a run of unsigned 32-bit values from nextOffset() and stores each one, a string offset
 * into the same buffer. The run stops after the first value of 7 or less, and that value is still
 * kept. For example, reading 20, 32, 0 gives 20, 32, 0. getStrings then reads one string per stored
 * offset.
 */
package unnamed;

import java.util.ArrayList;

public class StringOffsetTable extends StringTableBase {
    private final int[] offsets;

    public StringOffsetTable(byte[] data) {
        super(data);
        final ArrayList<Integer> offsetList = new ArrayList<>();
        int curr;
        do {
            curr = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
            offsetList.add(curr);
        } while (curr - 4 > 3);
        offsets = new int[offsetList.size()];
        for (int i = 0; i < offsets.length; ++i) {
            offsets[i] = offsetList.get(i);
        }
    }

    public String[] getStrings() {
        final String[] ret = new String[offsets.length];
        for (int i = 0; i < offsets.length; ++i) {
            ret[i] = getString(offsets[i]);
        }
        return ret;
    }
}
