/*
 * Packs a code and a value into a six-byte header, least significant byte first. The header is
 * returned as the internal array, not a copy, and the body is the inherited defaultKey.
 */
package unnamed;

/**
 * SixByteRecord is a packet type.
 *
 */
public class SixByteRecord extends BaseRecord2 {
    private final byte[] bytes = new byte[6];

    /**
     * Passes -1 as the value, so bytes 2 to 5 all become 0xFF.
     */
    SixByteRecord(int code) {
        this(code, -1);
    }

    /**
     * Keeps only the low two bytes of code; for example, code 0x0102 gives 0x02 and then 0x01.
     */
    SixByteRecord(int code, int value) {
        super((byte) 4);
        this.bytes[0] = (byte) (code & 255);
        this.bytes[1] = (byte) (code >> 8 & 255);
        this.bytes[2] = (byte) (value & 255);
        this.bytes[3] = (byte) (value >> 8 & 255);
        this.bytes[4] = (byte) (value >> 16 & 255);
        this.bytes[5] = (byte) (value >> 24 & 255);
    }

    @Override
    protected byte[] buildBody() {
        return defaultKey;
    }

    @Override
    protected byte[] buildHeader() {
        return this.bytes;
    }
}
