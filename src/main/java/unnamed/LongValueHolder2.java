package unnamed;

public class LongValueHolder2 extends NdrCodec {
    
    /**
     * The holder starts as the four bytes of 0L, so getValue returns 0 before anything else is
     * written.
     */
    private final ByteBuffer2 holder = new ByteBuffer2(ByteEncoder.longToBytes(0L));

	private final DefaultVersionedNode holderView = new DefaultVersionedNode(this.holder);
	
	public final long getValue() {
        return this.holder.getUnsignedInt32();
	}

	@Override
	public TypedBase createRootNode() {
		return holderView;
	}

}
