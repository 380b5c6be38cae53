/*
 * Parses a response record of type -94 and reads its file id at offset 5, but only after checking
 * that the parameter bytes exist and have even length. Asking for the tail length throws
 * UnsupportedOperationException.
 */
package unnamed;

public class NtCreateResponse extends TypedRecord {

    NtCreateResponse() {
        super((byte) -94);
    }

    @Override
    public int getTailLength() {
        throw new UnsupportedOperationException();
    }

    private final void validateParams() {
        if(andXParams == null || andXParams.length % 2 != 0) {
            throw new IllegalStateException("NT create response parameters corrupt or absent");
        }
    }

    public int getFileId() {
        this.validateParams();
        return (int) LittleEndianCodec.readUnsignedIntAt(andXParams, 5);
    }
}
