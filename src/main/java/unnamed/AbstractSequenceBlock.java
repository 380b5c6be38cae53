/*
 * Binary structure with a fixed size, the capacity given at construction, whose length is read
 * from the ClockResource it installs as trailer.
 */
package unnamed;

public abstract class AbstractSequenceBlock extends BinaryStructure {
	private final int capacity;

	protected AbstractSequenceBlock(CodecBinding[] encoders, CodecBinding[] decoders, int capacity) {
		super(encoders, decoders);
		this.capacity = capacity;
		trailerPart = new ClockResource();
	}
	
    public long getLength() {
        return ((ClockResource)trailerPart).getTime();
    }
    
	@Override
	public int computeSize() {
		return capacity;
	}
}
