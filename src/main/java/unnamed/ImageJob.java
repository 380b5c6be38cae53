/*
 * Builds a sequence block with seven write parts and four read parts. The inputs, in slot order,
 * are the service record, the text parameter, the type, the input buffer, the header, and the
 * context start and length. The outputs are the output buffer and three counters. The final
 * getters expose those counters from the read parts.
 */
package unnamed;

public class ImageJob extends AbstractSequenceBlock {

    private final LongValueHolder2 counterK = new LongValueHolder2();
    private final LongValueHolder2 counterL = new LongValueHolder2();

    private final LongValueHolder2 counterM = new LongValueHolder2();
    private final LongValueHolder header = new LongValueHolder();
    private final BinaryBlob inputBuffer;
    private final BinaryBlob outputBuffer;

    protected ImageJob(final ServiceRecord record, java.lang.String param, int type, byte[] context, int contextStart, int contextLength) {
        // The array sizes 7 and 4 must match the highest slots filled below (writeParts[6],
        // readParts[3]), or the assignments throw ArrayIndexOutOfBoundsException.
        super(new CodecBinding[7], new CodecBinding[4], 53);
        // Both buffers share the same context array and are sized from header.raw.
        inputBuffer = new BinaryBlob(header.raw, context);
        outputBuffer = new BinaryBlob(header.raw, context);
        // input
        writeParts[0] = record;
        writeParts[1] = new TextBodyFormatter(param);
        writeParts[2] = new LongValueHolder(type);
        writeParts[3] = inputBuffer;
        writeParts[4] = header;

        // more Input
        writeParts[5] = new LongValueHolder(contextStart);
        writeParts[6] = new LongValueHolder(contextLength);


        // output
        readParts[0] = outputBuffer;
        readParts[1] = counterK;
        readParts[2] = counterL;
        readParts[3] = counterM;
    }

    final long getCounterLValue() {
        return this.counterL.getValue();
    }

    final long getCounterMValue() {
        return this.counterM.getValue();
    }

    final long getCounterKValue() {
        return this.counterK.getValue();
    }
}
