/*
 * Reads fields from a record created with type byte 114, treating andXParams as a little-endian
 * parameter block read at fixed byte offsets. The parameter accessors start with checkParams,
 * which throws IllegalStateException when the block is missing or has odd length; getData reaches
 * it through getDataLength and also needs data, copying from its start. getTailLength throws
 * UnsupportedOperationException.
 */
package unnamed;

public class NegotiateResponse extends TypedRecord {

    NegotiateResponse() {
        super((byte)114);
    }

    private final void checkParams() {
        if(andXParams == null || andXParams.length % 2 != 0) {
            throw new IllegalStateException("Negotiate response parameters corrupt or absent");
        }
    }

    private final void checkData() {
        if(data == null) {
            throw new IllegalStateException("Negotiate response data corrupt or absent");
        }
    }

    @Override
    public int getTailLength() {
        throw new UnsupportedOperationException();
    }

    public final int getParamCount() {
        checkParams();
        return andXParams.length / 2;
    }

    public final boolean hasFlag1() {
        checkParams();
        // Flags 1 to 4 test bits 0 to 3 of the byte at offset 2; for a byte 0x05, hasFlag1 and
        // hasFlag3 are true.
        return (andXParams[2] & 1) > 0;
    }

    public final boolean hasFlag2() {
        checkParams();
        return (andXParams[2] & 2) > 0;
    }

    public final boolean hasFlag3() {
        checkParams();
        return (andXParams[2] & 4) > 0;
    }

    public final boolean hasFlag4() {
        checkParams();
        return (andXParams[2] & 8) > 0;
    }

    public final int getMaxSize() {
        checkParams();
        return LittleEndianCodec.readUnsignedShortAt(andXParams, 3);
    }

    public final long getLongValue() {
        checkParams();
        return LittleEndianCodec.readUnsignedIntAt(andXParams, 7);
    }

    public final int getIntValue() {
        checkParams();
        // The cast keeps all 32 bits but turns values from 0x80000000 up negative, so 0xFFFFFFFF
        // gives -1.
        return (int)(LittleEndianCodec.readUnsignedIntAt(andXParams, 15) & 0xffffffffL);
    }

    public final boolean hasHighBit() {
        checkParams();
        // Tests bit 31 of the capabilities at offset 19.
        return (LittleEndianCodec.readUnsignedIntAt(andXParams, 19) & 0xffffffff80000000L) > 0L;
    }

    public final int getDataLength() {
        checkParams();
        // Needs at least 34 bytes, and the byte at offset 33 is returned signed, so a byte 0x90
        // gives -112 and getData then returns an empty array.
        if(andXParams.length < 34) {
            throw new IllegalStateException("Negotiate response parameters corrupt or absent");
        }
        return (int)andXParams[33];
    }

    public byte[] getData() {
        byte bytes[];
        int i = getDataLength();
        if(i > 0) {
            checkData();
            bytes = new byte[i];
            // System.arraycopy throws IndexOutOfBoundsException when data holds fewer bytes than
            // the length.
            System.arraycopy(data, 0, bytes, 0, bytes.length);
        } else {
            bytes = new byte[0];
        }
        return bytes;
    }

    public final int getIndex() {
        checkParams();
        return LittleEndianCodec.readUnsignedShortAt(andXParams, 0);
    }

}
