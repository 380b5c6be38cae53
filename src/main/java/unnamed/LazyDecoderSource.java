/*
 * Wraps an int as a byte stream and creates the decoder model on first use. Each call then returns
 * a new UniqueFilter around the cached model.
 */
package unnamed;

public class LazyDecoderSource extends AbstractChunkNode {
    private CountingSequence decoder;
    private final DataValue stream;

    LazyDecoderSource(int i) {
        this.stream = new DataValue(ByteEncoder.longToBytes(i));
    }

    final CountingSequence getDecoder() {
        return this.decoder;
    }

    @Override
    public TypedBase getChildNode() {
        if (this.decoder == null) {
            // The stream must decode back to 1; any other value throws on every call, because
            // nothing gets cached.
            if ((int) LittleEndianCodec.readUnsignedInt(this.stream.getData()) != 1) {
                throw new UnsupportedOperationException();
            }
            this.decoder = new DefaultModelFactory();
        }
        return new UniqueFilter(this.decoder, false, false);
    }

    @Override
    public DataValue getContent() {
        return this.stream;
    }
}
