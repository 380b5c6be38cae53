/*
 * Growable byte array that implements ByteSequence, where len counts the valid bytes and the array
 * may be larger. Appends enlarge the array through grow, remove shifts the tail left, and clear
 * only resets len. Reads through byteAt and copies through toByteArray see only the first len
 * bytes.
 */
package unnamed;

public final class GrowableByteBuffer implements ByteSequence {

    private byte[] buffer;
    private int len;

    /**
     * Returns a new mutable buffer with the given capacity.
     */
    public GrowableByteBuffer(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("Buffer capacity may not be negative");
        }
        // len starts at 0; a capacity of 0 is allowed because grow handles an empty array.
        buffer = new byte[capacity];
    }

    /**
     * Returns a new preallocated mutable buffer with the given data.
     */
    public GrowableByteBuffer(byte data[], int dataLength, boolean wrap) {
        len = dataLength;
        if (data == null) {
            throw new IllegalArgumentException();
        }
        if (len < 0 || len > data.length) {
            throw new IllegalArgumentException();
        }

        // When wrapping, the caller's array becomes the storage, so writes by either side are seen
        // by the other until a grow replaces the array.
        if (wrap) {
            buffer = data;
        } else {
            buffer = new byte[len];
            System.arraycopy(data, 0, buffer, 0, len);
        }
    }

    private void grow(int capacity) {
        // Doubles the array or jumps to the needed size, whichever is larger: length 8 needing 9
        // gives 16, and length 0 needing 1 gives 1.
        byte[] buf = new byte[Math.max(buffer.length << 1, capacity)];
        System.arraycopy(buffer, 0, buf, 0, len);
        buffer = buf;
    }

    /**
     * Appends the given byte to this buffer and increments the length.
     * Replaces the internal buffer with a larger one if needed.
     */
    public void append(int b) {
        int newLength = len + 1;
        if (newLength > buffer.length) {
            grow(newLength);
        }
        buffer[len] = (byte) b;
        len = newLength;
    }

    /**
     * Appends the given bytes and increments the length; a null array is ignored.
     * Replaces the internal buffer with a larger one if needed.
     */
    public void append(byte[] b, int off, int len) {
        if (b == null) {
            return;
        }
        // The (off + len) < 0 test catches int overflow from large positive values.
        if ((off < 0) || (off > b.length) || (len < 0)
                || ((off + len) < 0) || ((off + len) > b.length)) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return;
        }
        int newLength = this.len + len;
        if (newLength > buffer.length) {
            grow(newLength);
        }
        System.arraycopy(b, off, buffer, this.len, len);
        this.len = newLength;
    }

    /**
     * Returns the buffer's internal underlying array.
     */
    public byte[] buffer() {
        // Bytes past length() are leftovers from earlier content or zeros.
        return buffer;
    }

    @Override
    public byte byteAt(int i) {
        if ((i < 0) || (i >= len)) {
            throw new IndexOutOfBoundsException();
        }
        return buffer[i];
    }

    /**
     * Removes all the content from this buffer but retains its size.
     */
    public void clear() {
        len = 0;
    }

    /**
     * Returns the length of this buffer.
     */
    @Override
    public int length() {
        return len;
    }

    /**
     * Removes the specified substring from this buffer.
     */
    public void remove(int off, int len) {
        if ((off < 0) || (off > this.len) || (len < 0) || ((off + len) < 0)
                || ((off + len) > this.len)) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return;
        }
        // Moves the bytes after the removed span down: with len 10, remove(2, 3) copies 5 bytes
        // from index 5 to index 2 and leaves len at 7.
        int size = this.len - off - len;
        if (size > 0) {
            System.arraycopy(buffer, off + len, buffer, off, size);
        }
        this.len -= len;
    }

    /**
     * Returns a new byte array containing the same data as this buffer.
     */
    public byte[] toByteArray() {
        byte b[] = new byte[len];
        if (len > 0) {
            System.arraycopy(buffer, 0, b, 0, len);
        }
        return b;
    }

    /**
     * Returns a String object constructed by decoding the data using the 
     * platform's default charset.
     */
    @Override
    public String toString() {
        // Decodes with the platform default charset, so the text can differ between machines.
        return new String(toByteArray());
    }
}
