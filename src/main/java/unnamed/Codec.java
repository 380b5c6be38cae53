package unnamed;

public abstract class Codec extends StringTableBase {
    public final int level;

    protected Codec(byte[] bytes, int level) {
        super(bytes);

        this.level = level;
    }

    /**
     * Returns null for null bytes or an unlisted value type; callers must check. Type 101 sits
     * apart from the contiguous range 1 to 8, so a new type needs its own case here.
     */
    public static final StringTableBase create(byte[] bytes, int valuetype) {
        StringTableBase result = null;

        if (bytes != null) {
            switch (valuetype) {
                case 1:
                    result = new CodecOptFile(bytes);
                    break;

                case 2:
                    result = new NameRecord2(bytes);
                    break;

                case 3:
                    result = new StringTableRecord2(bytes);
                    break;

                case 4:
                    result = new FontNameRecord(bytes);
                    break;

                case 5:
                    result = new ResourceRecord(bytes);
                    break;

                case 6:
                    result = new StringTableRecord3(bytes);
                    break;

                case 7:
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
