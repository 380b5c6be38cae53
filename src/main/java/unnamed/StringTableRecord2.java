/*
 * Reads a timestamp and five string indices from the bytes after the Codec setup, and resolves
 * each index through getString only when its getter is called.
 */
package unnamed;

public class StringTableRecord2 extends Codec {
    
    private final long timestamp;
    private final int name;
    private final int description;
    private final int author;
    private final int notice;
    private final int license;
    
    protected StringTableRecord2(byte[] data) {
        super(data, 2);
        // Each read uses the offset nextOffset gives at that call, so the order of these six reads
        // fixes which value lands in which field.
        this.timestamp = LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
        // The cast keeps the low 32 bits, so a stored index of 0x80000000 becomes -2147483648.
        this.name = (int) LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
        this.description = (int) LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
        this.author = (int) LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
        this.notice = (int) LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
        this.license = (int) LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
    }
    
    public final String getDescription() {
        return this.getString(this.description);
    }
    
    public final String getAuthor() {
        return this.getString(this.author);
    }
    
    public final String getCopyright() {
        return this.getString(this.notice);
    }
    
    public final String getLicense() {
        return this.getString(this.license);
    }
    
    public final String getName() {
        return this.getString(this.name);
    }
    
    /**
     * Kept as long, so unsigned values above 2147483647 stay positive.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }
}
