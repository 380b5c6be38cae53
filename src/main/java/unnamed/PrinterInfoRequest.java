/*
 * Builds a request with four inputs (handle, level, an input data stream and a header value) and
 * two outputs (an output data stream and the value that checksum reads). Both data streams wrap
 * the same buffer and header.raw. Levels outside 0 to 8 throw UnsupportedOperationException before
 * any parameter is set.
 */
package unnamed;

public class PrinterInfoRequest extends AbstractSequenceBlock {
    private final DataStreamObject dataIn;
    private final DataStreamObject dataOut;
    private final ValueHolder4 crc;
    private final LongValueHolder header;

    protected PrinterInfoRequest(DataRecord3 handle, int level, byte[] buffer) {
        super(new NdrSerializer[4], new NdrSerializer[2], 8);
        crc = new ValueHolder4();

        switch (level) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            default:
                throw new UnsupportedOperationException("Unsupported printer info level");
        }

        // header is created before the streams because both take its raw field.
        header = new LongValueHolder();
        dataIn = new DataStreamObject(header.raw, buffer);
        dataOut = new DataStreamObject(header.raw, buffer);

        writeParts[0] = handle;
        writeParts[1] = new LongValueHolder(level);
        writeParts[2] = dataIn;
        writeParts[3] = header;

        readParts[0] = dataOut;
        readParts[1] = crc;
    }

    final long checksum() {
        return crc.getValue();
    }
}
