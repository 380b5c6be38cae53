/*
 * Writes a block to a stream in a fixed order: a four-byte tag, a four-byte payload length, then
 * the payload written by the subclass.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BinaryBlock {
	private final byte[] tag = new byte[4];
	private final byte[] lengthField = new byte[4];
	
	protected BinaryBlock(int tag) {
		LittleEndianCodec.writeInt(tag, this.tag);
	}
	
	protected abstract long getPayloadLength();

	protected abstract void writePayload(OutputStream os) throws IOException;
	
	public final void write(OutputStream os) throws IOException{
		os.write(tag);
		// The long payload length is narrowed to int here, so a subclass's payload size must fit
		// in an int.
		LittleEndianCodec.writeInt((int) getPayloadLength(), lengthField);
		os.write(lengthField);
		writePayload(os);
	}
}
