package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class PipeMessage extends TransactionRequest {

	/**
	 * Parameters always start empty and the variant is stored little-endian in the last two signature
	 * bytes.
	 */
	protected PipeMessage(BlockHeader2 handler, int variant) {
		this.transport = handler;

		this.params = EMPTY;
		this.signature = new byte[] { 38, 0, (byte) (variant & 0xff),
				(byte) ((variant >> 8) & 0xff) };
		this.endpoint = "\\PIPE\\";
	}

	@Override
	protected void build() {
		// The one static buffer is shared by every message, so reset, write and copy must stay
		// inside one lock.
		synchronized (sharedBuffer) {
			sharedBuffer.reset();
			try {
				writeBody(new EndianDataWriter(sharedBuffer));
			} catch (IOException e) {
				Logger2.logException(e);
			} finally {
				try {
					sharedBuffer.flush();
					sharedBuffer.close();
				} catch (IOException e) {
					Logger2.logException(e);
				}
			}
			// The body bytes are copied out before the lock is released, then passed to the
			// transport for length handling.
			this.data = sharedBuffer.toByteArray();
			this.transport.writeLength(this.data);
		}
	}

	protected abstract void writeBody(EndianDataWriter ledw) throws IOException;

	protected final BlockHeader2 transport;

	private static final ByteArrayOutputStream sharedBuffer = new ByteArrayOutputStream();
}
