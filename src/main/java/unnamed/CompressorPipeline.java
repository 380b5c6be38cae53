/*
 * Wires a byte slice into a sequence block with code 19. The three write parts are the service
 * record, the slice, and its length. The one read part collects a count, which getBytesWritten
 * returns.
 */
package unnamed;

public class CompressorPipeline extends AbstractSequenceBlock {
        private final LongValueHolder2 byteCounter = new LongValueHolder2();

        protected CompressorPipeline(final ServiceRecord source,final byte[] blockData,final int dataOffset,final int dataLength) {
            // The array sizes must match the three write parts and the one read part filled below.
            super(new CodecBinding[3],new CodecBinding[1],19);
            this.writeParts[0] = source;
            this.writeParts[1] = new ByteArrayInput(blockData,dataOffset,dataLength);
            this.writeParts[2] = new LongValueHolder(dataLength);
            this.readParts[0] = this.byteCounter;
        }

        final long getBytesWritten() {
        	return this.byteCounter.getValue();
        }
    }
