package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;

/**
 * Random-access text source. Besides sequential read(), it allows indexing by position, copying
 * ranges and rewinding.
 */
public abstract class TextReader extends Reader implements Serializable {

	/**
	 * Reads the specified number of characters into the specified string buffer.
	 *
	 * @param to target buffer.
	 * @param off offset.
	 * @param len number of characters.
	 *
	 * @throws IOException
	 */
	public abstract void readInto(StringBuffer to, int off, int len) throws IOException;

	/**
	 * Returns the string of characters between the from and to indices.
	 *
	 * @param from the index in the text to start the string from.
	 * @param to the index in the text where the string reading ends.
	 * @return a string of characters.
	 *
	 * @throws IOException
	 */
	public abstract String getString(int from, int to) throws IOException;

	/**
	 * Reads a single character.
	 *
	 * @throws IOException
	 */
	@Override
	public abstract int read() throws IOException;

	/**
	 * Releases the resources held while reading the text.
	 *
	 * @throws IOException
	 */
	public abstract void destroy() throws IOException;

	/**
	 * Gets a character from a particular index within the text.
	 *
	 * @param index index within the text to retrieve the character.
	 * @return the character at the index.
	 *
	 * @throws IOException
	 */
	public abstract char charAt(int index) throws IOException;

	/**
	 * Gets the length of the text.
	 *
	 * @return the length of the text.
	 */
	public abstract int length();

	/**
	 * Sets the encoding to use to decode the bytes into characters.
	 *
	 * @param encoding encoding.
	 */
	public abstract void setEncoding(String encoding);

	/**
	 * Gets the encoding used to decode the bytes into characters.
	 *
	 * @return encoding.
	 */
	public abstract String getEncoding();

	/**
	 * Moves the text back to its starting position.
	 *
	 * @throws IOException
	 */
	public abstract void rewind() throws IOException;
}
