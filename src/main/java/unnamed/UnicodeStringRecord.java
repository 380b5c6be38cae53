/*
 * Keeps a string as four DataValue buffers: a character count, an offset, a length and UTF-16LE
 * data. setString and allocateBuffers fill these buffers. toString checks that they agree, then
 * decodes length minus one characters starting at the offset.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class UnicodeStringRecord extends TypedBase {

    private DataValue charCountBuffer;
    private DataValue offsetBuffer;
    private DataValue lengthBuffer;
    private DataValue dataBuffer;

    public UnicodeStringRecord() {
        super(6);
        this.setString(null);
    }

    public UnicodeStringRecord(String stringValue) {
        super(6);
        this.setString(stringValue);
    }

    public final DataValue getCharCountBuffer() {
        return this.charCountBuffer;
    }

    /**
     * The data buffer gets 2 * charCount zero bytes, so a charCount of 4 gives 8 bytes.
     */
    public final void allocateBuffers(long charCount, long offset, long length) {
        this.charCountBuffer = new DataValue(ByteEncoder.longToBytes(charCount));
        this.offsetBuffer = new DataValue(ByteEncoder.longToBytes(offset));
        this.lengthBuffer = new DataValue(ByteEncoder.longToBytes(length));
        this.dataBuffer = new DataValue(new byte[(int)(2L * charCount)]);
    }

    public final DataValue getOffsetBuffer() {
        return this.offsetBuffer;
    }

    public final DataValue getLengthBuffer() {
        return this.lengthBuffer;
    }

    public final DataValue getDataBuffer() {
        return this.dataBuffer;
    }

    public final void setString(String value) {
        if(value != null) {
            this.dataBuffer = new DataValue(ByteEncoder.stringToBytes(value));
            // The count and the length both include one position beyond the characters, which
            // toString leaves out. For "ab", both are 3 and the offset is 0.
            int charCount = value.length() + 1;
            this.charCountBuffer = new DataValue(ByteEncoder.longToBytes(charCount));
            this.lengthBuffer = new DataValue(ByteEncoder.longToBytes(charCount));
            this.offsetBuffer = new DataValue(ByteEncoder.longToBytes(0L));
        } else {
            this.dataBuffer = new DataValue(ByteEncoder.stringToBytes(null));
            this.charCountBuffer = new DataValue(ByteEncoder.longToBytes(1L));
            this.lengthBuffer = new DataValue(ByteEncoder.longToBytes(1L));
            this.offsetBuffer = new DataValue(ByteEncoder.longToBytes(0L));
        }

    }

    @Override
    public String toString() {
        int charCount = (int)this.charCountBuffer.getUnsignedInt32();
        int len = (int)this.lengthBuffer.getUnsignedInt32();
        int offset = (int)this.offsetBuffer.getUnsignedInt32();
        String value = null;
        if(len > 0) {
            byte[] dataValue = this.dataBuffer.getData();
            // The buffers must describe a window inside the data and cover exactly charCount
            // two-byte units. Any mismatch throws instead of reading past the array.
            if(charCount < len + offset || charCount != dataValue.length / 2 || dataValue.length % 2 != 0) {
                throw new IllegalStateException("Insufficient buffer for string");
            }

            try {
                // With offset 0 and length 3, this decodes bytes 0 to 3 as two characters. A
                // length of 1 gives an empty string, while a length of 0 skips decoding and
                // returns null.
                value = new String(dataValue, offset * 2, (len - 1) * 2, "UTF-16LE");
            } catch (UnsupportedEncodingException e) {
                Log.logThrowable(e);
            }
        }

        return value;
    }
}
