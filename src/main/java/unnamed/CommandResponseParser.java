package unnamed;

public class CommandResponseParser extends TypedRecord {

    CommandResponseParser() {
        super((byte) 0x2e);
    }

    @Override
    public int getTailLength() {
        // The tail length is the int read at offset 10 of responseData, so the data must be set
        // first.
        if (responseData == null) throw new IllegalStateException("Command response corrupt or absent");
        int totalLen = ByteUtil.readInt(responseData,10);
        return totalLen;
    }

}
