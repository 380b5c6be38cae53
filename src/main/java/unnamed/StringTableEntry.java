/*
 * Reads one entry made of five unsigned integer fields, taken from a byte buffer through
 * LittleEndianCodec. The name and the value are stored as offsets and are turned into strings by
 * the base class's getString each time they are asked for.
 */
package unnamed;

public class StringTableEntry extends Codec {

    private final int nameOffset;
    private final int valueOffset;
    private final int attributes;
    private final int sizeField;
    private final int extraField;

    protected StringTableEntry(byte[] buf) {
        super(buf, 5);
        // The super call is given 5, matching the five reads here. Each read takes its position
        // from nextOffset, so the order of these lines fixes which field is which.
        nameOffset = (int) LittleEndianCodec.readUnsignedIntAt(buf, nextOffset());
        valueOffset = (int) LittleEndianCodec.readUnsignedIntAt(buf, nextOffset());
        attributes = (int) LittleEndianCodec.readUnsignedIntAt(buf, nextOffset());
        sizeField = (int) LittleEndianCodec.readUnsignedIntAt(buf, nextOffset());
        extraField = (int) LittleEndianCodec.readUnsignedIntAt(buf, nextOffset());
    }

    public final String getName() {
        return getString(nameOffset);
    }

    public final String getValue() {
        return getString(valueOffset);
    }

    public int getSize() {
        return sizeField;
    }

    public int getAttributes() {
        return attributes;
    }
}
