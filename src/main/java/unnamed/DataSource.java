package unnamed;

public class DataSource extends AbstractChunkNode {
    private CachedSourceBase encoder;

    private final ByteBuffer2 source;

    DataSource( final int handle ) {
        // The handle is stored as bytes and read back little-endian as an unsigned int on first
        // use.
        source = new ByteBuffer2( ByteUtil3.longToBytes( handle ) ) ;
    }

    final CachedSourceBase getEncoder() {
        return encoder;
    }




    /**
     * Returns the child node of this DataSource,
     * creating the encoder on first use.
     *
     * @return an UniqueFilter instance
     */
    @Override
    public TypedBase getChildNode() {
        // Built once and then reused; only the value 1 is supported, anything else throws
        // UnsupportedOperationException.
        if( encoder == null ) {
            switch( (int) LittleEndianCodec.readUnsignedInt( source.getData() ) ) {
                case 0x00000001:
                    encoder = new ObjectFactoryNode(); break;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        // A new UniqueFilter is returned on each call, all sharing one encoder.
        return new UniqueFilter( encoder, false, false );
    }

    @Override
    public ByteBuffer2 getContent() {
        return source;
    }
}
