package unnamed;

import java.io.IOException;

/**
 * Writes a fixed 32-byte header made of four ints followed by a ChunkHeader2 bounds record.
 * getSize reports 32 whatever the count is.
 */
public class PictureHeader
{
	private int count;
	private int byteSize;
	private final ChunkHeader2 bounds;
	
	public PictureHeader() {
		this.bounds = new ChunkHeader2();
	}
	
	/**
	 * byteSize is derived from count, so this setter is the only way to keep the two in step. For
	 * example, a count of 3 with a record size of 16 gives 48. The product is an int, so a
	 * very large count wraps around.
	 */
	public void setCount(final int count) {
		this.count = count;
		this.byteSize = this.count * ChunkHeader2.getSize();
	}
	
	/**
	 * Copies the four edges into the bounds object this header owns instead of keeping the
	 * caller's instance, so later changes to the argument do not affect this header.
	 */
	public void setBounds(final ChunkHeader2 chunkHeader2) {
		this.bounds.setLeft(chunkHeader2.getLeft());
		this.bounds.setTop(chunkHeader2.getTop());
		this.bounds.setRight(chunkHeader2.getRight());
		this.bounds.setBottom(chunkHeader2.getBottom());
	}
	
	/**
	 * Field order is fixed: 32, 1, count, byteSize, then the bounds. A caller that never calls
	 * setCount writes 0 for both count and byteSize.
	 */
	public void write(final EndianDataWriter endianDataWriter) throws IOException {
		endianDataWriter.writeInt(32);
		endianDataWriter.writeInt(1);
		endianDataWriter.writeInt(this.count);
		endianDataWriter.writeInt(this.byteSize);
		this.bounds.writeTo(endianDataWriter);
	}
	
	public long getSize() {
		return 32L;
	}
	
	/**
	 * Returns the header's own bounds object, not a copy, so edits through it change what write
	 * emits.
	 */
	public ChunkHeader2 getBounds() {
		return this.bounds;
	}
}
