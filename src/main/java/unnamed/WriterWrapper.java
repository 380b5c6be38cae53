/*
 * Binary section that writes an RgbColor's content and reports a size of RgbColor.getSize() plus
 * 8.
 */
package unnamed;

import java.io.IOException;

public class WriterWrapper extends BinarySection {
	private RgbColor writer;

	public WriterWrapper(RgbColor content, int type) {
		super(type);
		writer = content;
	}

	@Override
	public void write(DataWriter out) throws IOException {
		writer.writeTo(out);
	}

	@Override
	public long getSize() {
		return RgbColor.getSize() + 8;
	}

}
