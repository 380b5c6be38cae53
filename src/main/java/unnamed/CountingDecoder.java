/*
 * Connects a decoding engine, an input over the given buffer and the total length to the base's
 * three input slots, with a counter as its single output. getBytesWritten reads that counter back.
 */
package unnamed;

/**
 * Decoder wrapper that counts bytes written out
 */
public class CountingDecoder extends AbstractSequenceBlock {
    private final ValueHolder4 byteCounter = new ValueHolder4();

    protected CountingDecoder(DataRecord3 decodingEngine, byte[] buffer, int flags, int totalLength) {
        // The base gets three input slots and one output slot, and the slot positions below fill
        // them in order.
        super(new NdrSerializer[3], new NdrSerializer[1], 19);
        this.writeParts[0] = decodingEngine;
        this.writeParts[1] = new ByteArrayInput(buffer, flags, totalLength);
        this.writeParts[2] = new LongValueHolder(totalLength);
        this.readParts[0] = byteCounter;
    }

    final long getBytesWritten() {
        return byteCounter.getValue();
    }
}
