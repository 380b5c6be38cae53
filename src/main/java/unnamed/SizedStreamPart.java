/*
 * Chunk built with kind 12 whose payload is a SpoolWriter: the declared length is the writer's
 * size, and writeData sends the writer's content to the output.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class SizedStreamPart extends SizedChunk
{
	private SpoolWriter stream = null;

	public SizedStreamPart() {
		super(12);
		stream = new SpoolWriter();
	}
	
	/**
	 * The writer is stored as given, so a null argument makes dataLength and writeData throw
	 * NullPointerException.
	 */
	public SizedStreamPart(SpoolWriter stream) {
		super(12);
		this.stream = stream;
	}

	@Override
	protected long dataLength() {
		return stream.getSize();
	}
	
	@Override
	protected void writeData(OutputStream out) throws IOException {
		stream.write(out);
	}

}
