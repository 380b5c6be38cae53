/*
 * Stores a string as a byte buffer and three numeric buffers for length, offset and character
 * count, each encoded by ByteEncoder.longToBytes. setString fills them from a Java string,
 * counting one extra unit for the terminator. allocate sizes an empty buffer at two bytes per
 * unit. toString checks that the four buffers agree and then decodes the characters with
 * Config.unicodeEncoding.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class UnicodeString extends TypedBase {
    private ByteBuffer2 bytes;
    private ByteBuffer2 length;
    private ByteBuffer2 offset;
    private ByteBuffer2 charCount;

    public UnicodeString() {
        super(6);
        // Even with no string, length and count are set to 1 and the offset to 0.
        setString(null);
    }

    public UnicodeString(String s) {
        super(6);
        setString(s);
    }

    public final ByteBuffer2 getLength() {
        return length;
    }

    public final ByteBuffer2 getOffset() {
        return offset;
    }

    public final ByteBuffer2 getCharCount() {
        return charCount;
    }

    public final ByteBuffer2 getBytes() {
        return bytes;
    }

    public final void allocate(long length, long offset, long charCount) {
        this.length = new ByteBuffer2(ByteEncoder.longToBytes(length));
        this.offset = new ByteBuffer2(ByteEncoder.longToBytes(offset));
        this.charCount = new ByteBuffer2(ByteEncoder.longToBytes(charCount));

        // The buffer holds two bytes per unit, so a length of 5 allocates 10 bytes.
        bytes = new ByteBuffer2(new byte[(int) (2 * length)]);
    }

    public final void setString(String s) {
        if (s != null) {
            bytes = new ByteBuffer2(ByteEncoder.stringToBytes(s));
            // For "abc" the length and character count are both 4 and the offset is 0.
            int length = s.length() + 1;
            this.length = new ByteBuffer2(ByteEncoder.longToBytes(length));
            this.charCount = new ByteBuffer2(ByteEncoder.longToBytes(length));
            this.offset = new ByteBuffer2(ByteEncoder.longToBytes(0));
        } else {
            bytes = new ByteBuffer2(ByteEncoder.stringToBytes(null));
            length = new ByteBuffer2(ByteEncoder.longToBytes(1));
            charCount = new ByteBuffer2(ByteEncoder.longToBytes(1));
            offset = new ByteBuffer2(ByteEncoder.longToBytes(0));
        }
    }

    @Override
    public String toString() {
        String result = null;
        int length = (int) this.length.getUnsignedInt32();
        int charCount = (int) this.charCount.getUnsignedInt32();
        int offset = (int) this.offset.getUnsignedInt32();

        // A count of 0 skips decoding, and the method returns null.
        if (charCount > 0) {
            byte[] buffer = bytes.getData();
            // The buffer holds two bytes per character; the count includes a terminator
            if ((length < (charCount + offset)) || ((length != (buffer.length / 2)) || ((buffer.length % 2) != 0)))
                throw new RuntimeException("Insufficient buffer for string");
            try {
                // Decoding starts 2 * offset bytes in and reads charCount - 1 units. With offset 0
                // and count 4 it reads bytes 0 to 5, three characters, and leaves out the last
                // unit.
                result = new String(buffer, 2 * offset, 2 * (charCount - 1), Config.unicodeEncoding);
            } catch (UnsupportedEncodingException e) {
                // If the encoding is unsupported, the exception is only logged and null is
                // returned.
                Logger2.logException(e);
            }
        }

        return result;
    }

}
