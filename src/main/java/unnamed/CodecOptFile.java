/*
 * Level-1 driver record: a single offset to the driver's name.
 */
package unnamed;

public class CodecOptFile extends Codec {
    private final int nameOffset;

    protected CodecOptFile(byte[] data) {
        super(data, 1);
        nameOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
    }

    public final String getName() {
        return getString(nameOffset);
    }
}
