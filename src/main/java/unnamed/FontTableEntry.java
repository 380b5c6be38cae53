/*
 * Decodes one fixed-layout record from a byte array by reading twenty consecutive little-endian
 * unsigned int slots in order, one of which is skipped. Fourteen slots are kept as int indexes,
 * which the getters resolve through getString or getStrings only when called. The first slot and
 * four later ones are kept as raw long values. All reading happens in the constructor and every
 * field is final.
 */
package unnamed;

public class FontTableEntry extends Codec
{
    /**
     * Kept as the full unsigned value in a long; unlike the index fields, it is never narrowed to
     * int.
     */
    private final long firstValue;
    /**
     * Index fields are narrowed with an int cast, so a stored value above Integer.MAX_VALUE
     * becomes negative before it reaches getString.
     */
    private final int nameIndex;
    private final int altNameIndex;
    private final int field1Index;
    private final int field2Index;
    private final int field3Index;
    private final int field4Index;
    private final int listIndex;
    private final int field5Index;
    private final int field6Index;
    private final int arrayIndex;
    private final long longValue1;
    private final long longValue2;
    private final long longValue3;
    private final long longValue4;
    private final int field7Index;
    private final int field8Index;
    private final int field9Index;
    private final int providerIndex;
    
    protected FontTableEntry(final byte[] array) {
        super(array, 6);
        // Each nextOffset call moves forward one field, so the order of these reads must
        // match the layout.
        this.firstValue = LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.nameIndex = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.altNameIndex = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.field1Index = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.field2Index = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.field3Index = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.field4Index = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.listIndex = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.field5Index = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.field6Index = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.arrayIndex = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.longValue1 = LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.longValue2 = LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        // one field is skipped
        this.nextOffset();
        this.longValue3 = LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.longValue4 = LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.field7Index = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.field8Index = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.field9Index = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
        this.providerIndex = (int)LittleEndianCodec.readUnsignedIntAt(array, this.nextOffset());
    }
    
    /**
     * Resolves the third slot, altNameIndex, not the name index.
     */
    public final String getComment() {
        return this.getString(this.altNameIndex);
    }
    
    /**
     * Resolves field5Index, the ninth slot; getName is the accessor for nameIndex.
     */
    public final String getAltName() {
        return this.getString(this.field5Index);
    }
    
    public final String getSubtitle() {
        return this.getString(this.field6Index);
    }
    
    /**
     * Uses the same lookup as getList, but through arrayIndex, the eleventh slot, returning an
     * array via getStrings.
     */
    public final String[] getAliases() {
        return this.getStrings(this.arrayIndex);
    }
    
    /**
     * Family, style and variant come from slots seventeen to nineteen, which are read after the
     * skipped slot.
     */
    public final String getFamily() {
        return this.getString(this.field7Index);
    }
    
    public final String getStyle() {
        return this.getString(this.field8Index);
    }
    
    public final String getVariant() {
        return this.getString(this.field9Index);
    }
    
    public final String getField1() {
        return this.getString(this.field1Index);
    }
    
    /**
     * The raw long values are returned as read, with no lookup through the codec.
     */
    public long getLongValue1() {
        return this.longValue1;
    }
    
    public final String getField2() {
        return this.getString(this.field2Index);
    }
    
    public long getLongValue2() {
        return this.longValue2;
    }
    
    public final String getField3() {
        return this.getString(this.field3Index);
    }
    
    public long getLongValue3() {
        return this.longValue3;
    }
    
    public final String getField4() {
        return this.getString(this.field4Index);
    }
    
    public long getLongValue4() {
        return this.longValue4;
    }
    
    public final String[] getList() {
        return this.getStrings(this.listIndex);
    }
    
    public final String getName() {
        return this.getString(this.nameIndex);
    }
    
    /**
     * The provider comes from the twentieth and last slot read.
     */
    public final String getProvider() {
        return this.getString(this.providerIndex);
    }
    
    public final long getFirstValue() {
        return this.firstValue;
    }
}
