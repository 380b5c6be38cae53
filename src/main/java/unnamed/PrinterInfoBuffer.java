/*
 * Builds a sequence block with four write parts (the service record, the info level, a data blob
 * and an info holder) and two read parts (a second blob and a counter).
 */
package unnamed;

public class PrinterInfoBuffer extends AbstractSequenceBlock {
    private final BinaryBlob altBuffer;
    private final LongValueHolder2 counter = new LongValueHolder2();
    private final LongValueHolder info;
    private final BinaryBlob dataBuffer;

    protected PrinterInfoBuffer(ServiceRecord buffer, int infoLevel, byte[] data) {
        super(new CodecBinding[4], new CodecBinding[2], 8);
        // Only levels 0 through 8 are accepted. Any other level throws before any part is built.
        if (infoLevel < 0 || infoLevel >= 9) throw new UnsupportedOperationException("Unsupported printer info level");
        info = new LongValueHolder();
        // Both blobs receive info.raw, so info has to be created before them.
        dataBuffer = new BinaryBlob(info.raw, data);
        altBuffer = new BinaryBlob(info.raw, data);
        writeParts[0] = buffer;
        writeParts[1] = new LongValueHolder(infoLevel);
        writeParts[2] = dataBuffer;
        writeParts[3] = info;
        readParts[0] = altBuffer;
        readParts[1] = counter;
    }

    /**
     * Returns the value held by the counter that sits in the second read part.
     */
    final long readCounter() {
        return counter.getValue();
    }
}
