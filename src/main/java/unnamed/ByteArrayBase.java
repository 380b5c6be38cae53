/*
 * Base for typed byte-array wrappers. Each wrapper keeps the array and a numeric type, and the
 * factory picks the concrete subclass from that type. A shared helper decodes UTF-16LE text that
 * ends in a two-byte terminator.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public abstract class ByteArrayBase {
    public final int type;
    /**
     * Stored as given, without a copy, and getData returns the same array.
     */
    protected final byte[] data;

    // decodes UTF-16LE text, dropping the two-byte terminator
    protected static final String decodeUtf16Le(byte[] binaryData) {
        // Null input, or two bytes or fewer, gives null. Six bytes decode their first four into
        // two characters.
        if ((binaryData != null) && (binaryData.length > 2)) {
            try {
                return new String(binaryData, 0, binaryData.length - 2, "UTF-16LE");
            } catch (UnsupportedEncodingException e) {
                Logger2.logException(e);
            }
        }
        // Also reached after an encoding failure has been logged.
        return null;
    }


    protected ByteArrayBase(byte[] arrayData, int dataType) {
        this.data = arrayData;
        this.type = dataType;
    }

    public final byte[] getData() {
        return this.data;
    }

    public static final ByteArrayBase create(byte[] arrayData, int dataType) {
        ByteArrayBase generatedArray = null;
        // Null data, or a type outside 0 to 8 and 11 (such as 9 or 10), leaves the result null.
        if (arrayData != null)
            switch (dataType) {
                case 0:
                    generatedArray = new ByteArrayContent(arrayData);
                    break;
                case 1:
                    generatedArray = new TextBlock(arrayData);
                    break;
                case 2:
                    generatedArray = new BinaryText(arrayData);
                    break;
                case 3:
                    generatedArray = new PackedRecord(arrayData);
                    break;
                case 4:
                    // Types 4 and 5 share NumberTag and pass their type code through to it.
                    generatedArray = new NumberTag(arrayData, 4);
                    break;
                case 5:
                    generatedArray = new NumberTag(arrayData, 5);
                    break;
                case 6:
                    generatedArray = new FloatValue(arrayData);
                    break;
                case 7:
                    generatedArray = new StringArrayTag(arrayData);
                    break;
                case 11:
                    generatedArray = new FixedLengthBlock(arrayData);
                    break;
                case 8:
                    generatedArray = new ByteBufferBlock(arrayData);
            }
        return generatedArray;
    }
}
