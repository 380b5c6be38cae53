package unnamed;

public class StringTableEntry extends StringTableBase {

    private final int nameOffset;
    private final int valueOffset;
    private final int attributes;
    private final int sizeField;
    private final int extraField;

    protected StringTableEntry(byte[] buf) {
        super(buf, 5);
        // Each field is read as unsigned and narrowed to int. Name and value are offsets resolved
        // through getString.
        nameOffset = (int) ByteReader2.readUnsigned(buf, nextOffset());
        valueOffset = (int) ByteReader2.readUnsigned(buf, nextOffset());
        attributes = (int) ByteReader2.readUnsigned(buf, nextOffset());
        sizeField = (int) ByteReader2.readUnsigned(buf, nextOffset());
        extraField = (int) ByteReader2.readUnsigned(buf, nextOffset());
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
