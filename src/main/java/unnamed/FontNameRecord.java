/*
 * Parses a record of ten little-endian unsigned 32-bit fields that follow what the base Codec
 * reads, and exposes them through getters. One field is kept as a long offset. The other nine are
 * indexes that the getters resolve through the base class's getString or getStrings on each call,
 * so no text is looked up in the constructor.
 */
package unnamed;

public class FontNameRecord extends Codec
{
    private final long storageOffset;
    private final int nameIndex;
    private final int stringIndex3;
    private final int stringIndex4;
    private final int stringIndex5;
    private final int stringIndex6;
    private final int stringIndex7;
    private final int listIndex;
    private final int stringIndex9;
    private final int stringIndex10;

    /**
     * Fields must be read in exactly this order, because each nextOffset() call gives the position
     * of the following field; reordering the assignments would swap values. The int casts keep
     * only the low 32 bits, so an index above 2^31-1 becomes negative.
     */
    protected FontNameRecord(byte data[])
    {
        super(data, 3);
        // Kept as a long so the full unsigned 32-bit range survives.
        storageOffset = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        nameIndex = (int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        stringIndex3 = (int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        stringIndex4 = (int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        stringIndex5 = (int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        stringIndex6 = (int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        stringIndex7 = (int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        listIndex = (int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        stringIndex9 = (int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        stringIndex10 = (int)LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
    }

    public final String getString3()
    {
        return getString(stringIndex3);
    }

    public final String getString9()
    {
        return getString(stringIndex9);
    }

    public final String getString10()
    {
        return getString(stringIndex10);
    }

    public final String getString4()
    {
        return getString(stringIndex4);
    }

    public final String getString5()
    {
        return getString(stringIndex5);
    }

    public final String getString6()
    {
        return getString(stringIndex6);
    }

    public final String getString7()
    {
        return getString(stringIndex7);
    }

    /**
     * The only getter that resolves its index to a list of strings instead of a single string.
     */
    public final String[] getStringList()
    {
        return getStrings(listIndex);
    }

    public final String getName()
    {
        return getString(nameIndex);
    }

    public final long getStorageOffset()
    {
        return storageOffset;
    }
}
