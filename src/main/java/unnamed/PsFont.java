package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Base for fonts that write PostScript font selection and show operators to an output stream.
 */

public abstract class PsFont implements TokenFilter {

/**
 * The bold flag.
 */
protected boolean bold;

/**
 * Indicates if this is an italic typeface.
 */
protected boolean italic;

/**
 * The current font size.
 */
protected float fontSize;

/**
 * Indicates if the glyphs are to be written vertically.
 */
protected boolean vertical = false;

/**
 * The transform whose slant and spacing are applied to the font.
 */
protected SkewSettings transform = new SkewSettings();

/**
 * Logical font type indicator.
 */
protected final int type;

/**
 * The font encoding indicator.
 */
protected final byte encodingType;


/**
 * Constructs a <code>PsFont</code> object.
 */
PsFont(int type, byte encoding) {
	this.type = type;
	encodingType = encoding;
	}


/**
 * Writes a line of text to some output.
 *
 * The given line is written out followed by a newline, and the buffer is cleared.
 *
 */
protected static void writeLine(OutputStream output, StringBuffer buffer) throws IOException {

	String lineString = buffer.toString();
	writeStringLine(output, lineString);
	buffer.setLength(0);
	}

/**
 * Writes a constant line to an output.
 *
 * @param	output		the output stream to which the value is written
 * @param	line		the string to be written
 *
 */
protected static void writeStringLine(OutputStream output, String line) throws IOException {
	output.write(line.getBytes());
	output.write("\r\n".getBytes());
	}

/**
 * Gets the PostScript font name for a font number.
 */
protected abstract String getGlyphName(byte glyphCode);

/**
 * Selects the font with the given number and size, applying the slant of the current transform.
 */
@Override
public void writeScaled(OutputStream output, byte fontNo, float fontSize) throws IOException {

	String glyphName = getGlyphName(fontNo);
	AffineMatrix transform = new AffineMatrix (fontSize, 0, 0, fontSize, 0, 0);
	double slant = this.transform.getTangent();
	if (slant != 0) {
		transform.concatenate(new AffineMatrix (1, 0, slant, 1, 0, 0));
		}

  	String buffer = "/" + glyphName
					+ " findfont [ "
					+ transform.m00	+ " "
					+ transform.m10 + " "
					+ transform.m01 + " "
					+ -transform.m11 + " 0 0 ] makefont setfont\r\n";
	output.write(buffer.getBytes());
	this.fontSize = fontSize;
	}

/**
 * Does nothing.
 */
@Override
public void writeString(OutputStream output, String markerString) {
	}

/**
 * Writes a PostScript array of glyph names, using /.notdef for missing names.
 */
protected void writeEncoding(OutputStream output, Vector names) throws IOException {

	StringBuffer buffer = new StringBuffer();
	buffer.append("[");
	for (int i = 0; i < names.size(); i++) {
		String nextName = (String)names.elementAt(i);
		if (nextName == null) {
			buffer.append("/.notdef");
			}
		else {
			buffer.append("/" + nextName);
			}
		}
	buffer.append("]");
	output.write(buffer.toString().getBytes());
	}

/**
 * Returns <code>false</code>.
 */
@Override
public boolean hasGlyph(char ch, String note) {
	return false;
	}

/**
 * Sets the transform to apply to subsequent text; null stands for a default transform.
 *
 * @return	true if the transform changed
 */
@Override
public boolean accept(SkewSettings transform) {

	boolean transformChanged = false;

		if(transform ==null)
		{
			transform = new SkewSettings();
		}

		if (!transform.equals(this.transform)) {
		this.transform = transform;
		transformChanged = true;
		}

	return transformChanged;
	}

/**
 * Shows the text from start as a hex string, one byte a character, and returns the characters taken.
 */
protected int showHex(StringBuffer buffer, String text, int start, boolean useUnicode, boolean shapeBased) {
	buffer.append("<");
	for (int i = start; i < text.length(); i++) {
		buffer.append(BinaryUtils.toHexPadded(text.charAt(i), 1));
	}
	buffer.append(">").append(showOperator(useUnicode, shapeBased));
	return text.length() - start;
}

/**
 * Gets the operator used to show text.
 */
protected String showOperator(boolean useUnicode, boolean shapeBased) {
	String result;
	if (useUnicode && shapeBased) {
		result = " sfshow\n";
	} else if (useUnicode) {
		result = " sshow\n";
	} else if (shapeBased) {
		float space = this.transform.getOffset();
		if (space == 0) {
			result = " show\n";
		} else {
			result = " " + Float.toString(space * fontSize) + " bshow\n";
		}
	} else {
		result = " false charpath\nclip newpath\n";
	}
	return result;
}

/**
 * Returns <code>true</code>.
 */
@Override
public boolean isGlyphSupported(char i) {
	return true;
	}

/**
 * Returns the code path, which is always 1.
 */
@Override
public short getWeight() {
	return 1;
	}

/**
 * Returns 0.
 */
@Override
public float getAdvance(char ch) {
	return 0;
	}

/**
 * Returns null.
 */
@Override
public SelectionState getMetadata() {
	return null;
	}

/**
 * Returns <code>true</code>.
 */
@Override
public boolean isReady() {
	return true;
	}

/**
 * Returns null.
 */
@Override
public CodeMap getMetrics() {
	return null;
	}

/**
 * Returns null.
 */
@Override
public short[] getGlyphIndices() {
	return null;
	}

/**
 * Returns 0.
 */
@Override
public byte encodeChar(char ch) {
	return 0;
	}

/**
 * Gets the logical font type.
 */
@Override
public final int getGlyphCount() {
	return type;
	}

/**
 * Indicates if this is an italic typeface.
 */
@Override
public boolean isEnabled() {
	return italic;
	}

/**
 * Indicates if the glyphs are written vertically.
 */
@Override
public boolean isValid() {
	return vertical;
	}

/**
 * Returns <code>false</code>.
 */
@Override
public boolean isCompressed() {
	return false;
	}

/**
 * Indicates if the encoding type is 2.
 */
@Override
public boolean isEmbedded() {
	return encodingType == 2;
	}


}
