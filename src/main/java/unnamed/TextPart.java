/*
 * A tagged record of kind 5 that carries one text string, encoded and decoded through WireReader's
 * name helpers.
 */
package unnamed;

import java.io.IOException;

public class TextPart extends TaggedRecord {


	private String text;

	protected TextPart(String spId, int major, int minor) {
		super(spId, 5, major, minor);
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	protected byte[] encodeBody() throws IOException {
		return  WireReader.encodeName(getText());
	}

	@Override
	protected void readBody(WireReader reader) throws IOException {

		// The 16-bit count is read before mark and passed to reset after the name has been read.
		final int remaining = reader.readUint16();
		reader.mark();

		String s = WireReader.readName(reader);
		setText(s);
		
		reader.reset(remaining);
	}

	public String getText() {
		return text;
	}
}
