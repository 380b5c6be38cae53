/*
 * Abstract base for byte-backed records that each carry a fixed level number, with a factory that
 * picks the concrete record class from a numeric type code.
 */
package unnamed;

public abstract class Codec extends StringTableBase {
    /**
     * Final, so it is fixed once the constructor runs.
     */
    public final int level;

    protected Codec(byte[] bytes, int level) {
        super(bytes);

        this.level = level;
    }

    /**
     * Returns the driver record of the given level (1 to 6, 8 or 101), or null for null bytes or
     * another level; callers must check.
     */
    public static final Codec create(byte[] bytes, int valuetype) {
        // Stays null when bytes is null or when no case matches the type code, for example 7, or 9
        // through 100, so create returns null for those.
        Codec result = null;

        if (bytes != null) {
            switch (valuetype) {
                case 1:
                    result = new CodecOptFile(bytes);
                    break;

                case 2:
                    result = new StringTableRecord2(bytes);
                    break;

                case 3:
                    result = new FontNameRecord(bytes);
                    break;

                case 4:
                    result = new ResourceRecord(bytes);
                    break;

                case 5:
                    result = new StringTableRecord3(bytes);
                    break;

                case 6:
                    result = new FontTableEntry(bytes);
                    break;

                case 8:
                    result = new ArchiveHeader(bytes);
                    break;

                case 101:
                    result = new ExtendedRecord(bytes);
                    break;
            }
        }

        return result;
    }
    
}
