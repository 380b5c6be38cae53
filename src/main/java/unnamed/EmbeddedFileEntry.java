/*
 * Reads an embedded-file entry from three unsigned 32-bit values at offset, offset+4 and offset+8.
 * The name comes from the base class string table via the name index, and toString gives a
 * description of the type code.
 */
package unnamed;

/**     Entry describing an embedded file: a name index into the
 *  string table, a type code and a data size.
 *
 * Type codes:
 * 
 * <UL>
 *    <LI> 0     - rendering driver module executable
 *    <LI> 1     - configuration module executable
 *    <LI> 2     - driver data file
 *    <LI> 3     - driver help file
 *    <LI> other - dependent file of another type
 * </UL> 
 */
public class EmbeddedFileEntry extends StringTableBase
{

    private static final String[] TYPE_DESCRIPTIONS = {
        "The file is a rendering driver module executable.",
        "The file is a configuration module executable.",
        "The file is a driver data file.",
        "The file is a driver help file.",
        "The file is a dependent file with a type other than the preceding filetypes." };

    /*
     * Serialized form starts with three unsigned 32-bit values:
     * name index, type code, data size
     */
    private final int nameIndex;
    private final long typeCode;
    private final long dataSize;

    EmbeddedFileEntry(byte[] buffer, int offset) 
    {
        super(buffer);
        // The unsigned value is cast to int, so indexes above Integer.MAX_VALUE turn negative.
        this.nameIndex = (int) LittleEndianCodec.readUnsignedIntAt(buffer, offset);
        this.typeCode = LittleEndianCodec.readUnsignedIntAt(buffer, offset + 4);
        this.dataSize = LittleEndianCodec.readUnsignedIntAt(buffer, offset + 8);
    }

    public final long getDataSize() 
    {
        return this.dataSize;
    }

    public final String getName()
    {
        return this.getString(this.nameIndex);
    }

    public final int getType()
    {
        return (int) this.typeCode;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString()
    {
        String desc;
        // Codes 0 to 4 index the table directly; any other code falls back to the last entry. For
        // example, type 9 gives the description at index 4.
        switch(this.getType())
        {
            case 0: case 1:
            case 2: case 3:
            case 4:
                desc = TYPE_DESCRIPTIONS[this.getType()];
                break;
            default:
                desc = TYPE_DESCRIPTIONS[4];
                break;
        }
        return desc;
    }
}
