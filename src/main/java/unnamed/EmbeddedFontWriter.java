/*
 * Encodes text with a font built from table 1 of a TrueType reader. The constructor wraps that
 * table's bytes in a FontSpec and hands it to a FontEncoder. Every other method forwards to that
 * encoder.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class EmbeddedFontWriter extends TextEncoder {
	private FontEncoder delegate;
	public EmbeddedFontWriter(int fontInfo, TrueTypeReader reader) {
		super(fontInfo, reader);
		FontSpec fontInfo2 = new FontSpec();
		ByteReader rin = reader.getReader();
		try {
			// The name is "Font" followed by the number passed in, so 3 gives "Font3".
			fontInfo2.name = "Font"+fontInfo;
			fontInfo2.glyphMap = new BoundedSource(rin, reader.getTableOffset((byte) 1),reader.getTableSize((byte) 1));
			fontInfo2.decoration = 3;
			fontInfo2.rendering = 4;
			this.delegate = new FontEncoder(fontInfo2);
		}
		catch (EndOfDataException e) {
			Log.logThrowable(e);
			throw new IllegalStateException("table 1 could not be read", e);
		}
	}
	@Override
	public int appendText(StringBuffer out, String text, int pos, boolean a, boolean b) {
		// Each character goes through the cmap's getGlyphIndex and is narrowed back to char before the
		// whole string is handed to the delegate.
		StringBuffer tmp = new StringBuffer();
        for(int i=0;i<text.length();i++) {
        	char c = text.charAt(i);
        	tmp.append((char)cmapTable.getGlyphIndex(c));
        }
		return delegate.appendText(out, tmp.toString(),pos,a,b);
	}
	@Override
	protected String getFontName(byte mode) {
		return delegate.getFontName(mode);
	}
	@Override
	public boolean writeByte(OutputStream out, byte mode) throws IOException  {
		return delegate.writeByte(out, mode);
	}
	@Override
	public byte getMode() {
		return delegate.getMode();
	}
	@Override
	public void flush(OutputStream out) {
		delegate.flush(out);
	}
	@Override
	public short getVersion() {
		return delegate.getVersion();
	}

}
