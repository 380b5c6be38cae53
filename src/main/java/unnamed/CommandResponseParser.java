package unnamed;

public class CommandResponseParser extends TypedRecord {

    CommandResponseParser() {
        super((byte) 0x2e);
    }

    @Override
    public int getTailLength() {
        // The tail length is the two-byte value read at offset 10 of andXParams, so the data must be set
        // first.
        if (andXParams == null) throw new IllegalStateException("Command response corrupt or absent");
        return LittleEndianCodec.readIntAt(andXParams,10) & 0xFFFF;
    }

}
