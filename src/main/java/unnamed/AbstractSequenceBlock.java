package unnamed;

/**
 * Sequence block of fixed size whose length lives in the tail part.
 */
public abstract class AbstractSequenceBlock extends AlignedPartSequence {
	private final int capacity;

	protected AbstractSequenceBlock(NdrCodec[] encoders, NdrCodec[] decoders, int capacity) {
		super(encoders, decoders);
		this.capacity = capacity;
		tailPart = new SequenceTail();
	}
	
    public long getLength() {
        return ((SequenceTail)tailPart).readLength();
    }
    
	/**
	 * Always returns the capacity given at construction, regardless of content.
	 */
	@Override
	public int computeSize() {
		return capacity;
	}
}
