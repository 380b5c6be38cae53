package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidParameterException;

public abstract class TypedRecord extends AndXCommand {

    TypedRecord(byte type) {
        super(type);
    }

    /**
     * Creates an empty record for a type code; any code without a case throws
     * InvalidParameterException.
     */
    public static final TypedRecord forCode(int aTypeId) {
        switch (aTypeId) {
            case 4: {
                return new ByteTypeStub();
            }
            case 46: {
                return new CommandResponseReader();
            }
            case 47: {
                return new GetResponseCommand();
            }
            case 37: {
                return new ResponseRecord();
            }
            // The cast makes this case -94, so it matches a code of -94, not 162.
            case (byte) 0xA2: {
                return new NtCreateResponse();
            }
            case 0x75: {
                return new UnsupportedRecord();
            }
            case 0x71: {
                return new StubElement();
            }
            case 0x73: {
                return new StubTable();
            }
            case 0x72: {
                return new NegotiateResponse();
            }
        }
        throw new InvalidParameterException();
    }

    public abstract int getTailLength();

    public final void writeTail(OutputStream out) throws IOException {
        // The tail is the last getTailLength() bytes of data; with 10 bytes and a tail length of
        // 4, bytes 6 to 9 are written.
        int start = data.length - getTailLength();
        out.write(data, start, data.length - start);
    }

    public void readFrom(DataReader reader) throws IOException {
        // read the parameter block length (in two-byte units)
        byte len = reader.readByte();
        // The length counts two-byte units, so 3 gives 6 parameter bytes; zero or negative lengths
        // leave andXParams unchanged, and dataSize does the same for data.
        if (len > 0) {
            andXParams = new byte[len * 2];
            reader.read(andXParams);
        }
        short dataSize = reader.readShort();

        if (dataSize > 0) {
            data = new byte[dataSize];
            reader.read(data);
        }

        if (andXHandler != null)
            andXHandler.readFrom(andXParams);
    }
}
