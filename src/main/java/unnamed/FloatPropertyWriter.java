/*
 * A symbol reader that, when rendered, hands its reader, state and string, with the size and
 * matrix, to the PjlDriver's prepareFont.
 */
package unnamed;

import java.io.IOException;

public class FloatPropertyWriter extends AbstractSymbolReader {
	private final PjlDriver writer;

	FloatPropertyWriter(final PjlDriver writer) {
		this.writer = writer;
	}

	@Override
	public final void render(final float size, final AffineMatrix m)
			throws IOException {
		writer.prepareFont(getReader(), size, getState(), m, getString());
	}
}
