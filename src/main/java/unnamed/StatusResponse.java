/*
 * Reads the status from the start of bytes via LittleEndianCodec.readUnsignedIntAt, narrowed to
 * int.
 */
package unnamed;

public class StatusResponse extends Codec {
    private final int status;

    protected StatusResponse(byte[] bytes) {
        super(bytes, 6);
        this.status = (int)LittleEndianCodec.readUnsignedIntAt(bytes, 0);
    }

    public int getStatus() {
        return this.status;
    }
}
