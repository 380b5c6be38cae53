/*
 * Base of the records that the print spooler returns in one flat buffer: fixed 32-bit fields read
 * one after another from the start, and strings that those fields point to as offsets into the
 * same buffer. An offset of 0 stands for a null string.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public abstract class StringTableBase {
    protected byte[] data;
    private int position;

    protected StringTableBase(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the offset of the next 32-bit field and moves past it.
     */
    protected final int nextOffset() {
        int offset = position;
        position += 4;
        return offset;
    }

    /**
     * Reads the UTF-16LE string that starts at offset and ends at a zero character or at the end
     * of the buffer.
     */
    protected final String getString(int offset) {
        if (offset <= 0 || offset >= data.length) {
            return null;
        }
        int end = offset;
        while (end + 1 < data.length && (data[end] != 0 || data[end + 1] != 0)) {
            end += 2;
        }
        try {
            return new String(data, offset, end - offset, "UTF-16LE");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the strings stored one after another from offset, up to the first empty one.
     */
    protected final String[] getStrings(int offset) {
        if (offset <= 0 || offset >= data.length) {
            return null;
        }
        ArrayList list = new ArrayList();
        String s;
        while ((s = getString(offset)) != null && s.length() > 0) {
            list.add(s);
            offset += 2 * (s.length() + 1);
        }
        return (String[]) list.toArray(new String[list.size()]);
    }
}
