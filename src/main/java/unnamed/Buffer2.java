/*
 * Growable byte buffer sized for a number of glyph records.
 */
package unnamed;

public class Buffer2 {
    private byte[] data;
    private int length;

    public Buffer2(int capacity) {
        this.data = new byte[Math.max(16, capacity)];
    }

    public void append(byte[] bytes, int offset, int count) {
        ensure(length + count);
        System.arraycopy(bytes, offset, data, length, count);
        length += count;
    }

    public void append(byte[] bytes) {
        append(bytes, 0, bytes.length);
    }

    public void append(int b) {
        ensure(length + 1);
        data[length++] = (byte) b;
    }

    public int length() {
        return length;
    }

    public byte[] toByteArray() {
        byte[] out = new byte[length];
        System.arraycopy(data, 0, out, 0, length);
        return out;
    }

    private void ensure(int size) {
        if (size > data.length) {
            byte[] grown = new byte[Math.max(size, data.length * 2)];
            System.arraycopy(data, 0, grown, 0, length);
            data = grown;
        }
    }
}
