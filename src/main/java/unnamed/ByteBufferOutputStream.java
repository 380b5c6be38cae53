/*
 * Adapts a ByteBuffer to OutputStream: each write puts bytes at the buffer's current position. A
 * remembered offset marks where this stream's data began, so getBufferAtOffset can rewind the
 * buffer to it.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public class ByteBufferOutputStream extends OutputStream {

	public ByteBufferOutputStream() {
		this.offset = 0;
		this.buffer = null;
	}
	
	public ByteBufferOutputStream(ByteBuffer newBuf) {
		this.offset = 0;
		this.buffer = newBuf;
		this.offset = buffer.position();
	}
	
	public void close() {
	}

	public ByteBuffer getBufferAtOffset() {
		buffer.position(offset);
		return buffer;
	}
	
	public void setBuffer(ByteBuffer newBuf) {
		this.buffer = newBuf;
		this.offset = buffer.position();  
	}
	
	/**
	 * Records the incoming position as the start, then moves the position to the limit so later
	 * writes append after the existing content.
	 */
	public void appendBuffer(ByteBuffer newBuf) {
		this.buffer = newBuf;
		this.offset = newBuf.position();  
		buffer.position(newBuf.limit());
	}
		
	
	public void flush() {
	}

	public ByteBuffer getBuffer() {
		return buffer;
	}

	public void write(int b) {
		buffer.put((byte) b);
	}

	public void write(byte[] b) {
		buffer.put(b);
	}

	public void write(byte bytes[], int i, int j) {
		buffer.put(bytes, i, j);
	}

	private int offset;
	private ByteBuffer buffer;


}
