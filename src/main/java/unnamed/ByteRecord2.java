/*
 * Builds a record with a fixed six-byte little-endian payload as its header and the inherited
 * defaultKey as its body; the payload holds one 16-bit value followed by one 32-bit value.
 */
package unnamed;

public class ByteRecord2 extends BaseRecord2
{
    private final byte[] payload;

    ByteRecord2(final int n) {
        // The second value defaults to -1, so bytes 2 to 5 are all 0xFF.
        this(n, -1);
    }
    
    ByteRecord2(final int n, final int n2) {
        super((byte)4);
        this.payload = new byte[6];
        // Only the low 16 bits of n are kept; for example, n = 0x12345 stores 0x45 and then 0x23.
        this.payload[0] = (byte)(n & 0xFF);
        this.payload[1] = (byte)(n >> 8 & 0xFF);
        this.payload[2] = (byte)(n2 & 0xFF);
        this.payload[3] = (byte)(n2 >> 8 & 0xFF);
        this.payload[4] = (byte)(n2 >> 16 & 0xFF);
        this.payload[5] = (byte)(n2 >> 24 & 0xFF);
    }
    
    @Override
    protected byte[] buildBody() {
        return defaultKey;
    }
    
    @Override
    protected byte[] buildHeader() {
        return this.payload;
    }
}
