/*
 * Buffers characters from a Reader in a circular array and records, for each slot, the line and
 * column where that character appeared, so a tokenizer can ask where a token began and ended.
 * Callers mark a token start with beginToken, pull characters with readChar, may step back with
 * backup, and then take the text with getImage. When the filled region runs out, fillBuff either
 * wraps to the front or grows the arrays through expandBuffer, so characters from tokenBegin
 * onward are kept. Line and column are computed only once per character, when it first arrives
 * from the Reader.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * A character stream over a Reader that keeps a circular buffer and tracks
 * the line and column of every buffered character.
 */
public class ReaderCharStream {
	/**
	 * input stream.
	 */
	protected Reader inputStream;
	/**
	 * line buffer.
	 */
	protected int[] bufline;
	/**
	 * column buffer.
	 */
	protected int[] bufcolumn;
	/**
	 * Current column.
	 */
	protected int column = 0;
	/**
	 * Current line.
	 */
	protected int line = 1;
	/**
	 * Whether the previous character was a carriage return.
	 */
	protected boolean prevCharIsCR = false;
	/**
	 * Whether the previous character was a line feed.
	 */
	protected boolean prevCharIsLF = false;
	/**
	 * Size of the input stream buffer.
	 */
	int bufsize;
	/**
	 * Upper bound of the buffer region that may be filled from the input.
	 */
	int available;
	/**
	 * Index one past the last character read into the buffer.
	 */
	protected int maxNextCharInd = 0;
	/**
	 * Number of backed-up characters still to be read again.
	 */
	protected int inBuf = 0;
	/**
	 * Tab width used for column calculation.
	 */
	protected int tabSize = 8;
	/**
	 * Constructor.
	 * 
	 * @param dstream
	 *            input stream
	 * @param startline
	 *            start line
	 * @param startcolumn
	 *            start column
	 * @param buffersize
	 *            buffer size
	 */
	public ReaderCharStream(final Reader dstream, final int startline, final int startcolumn, final int buffersize) {
		inputStream = dstream;
		line = startline;
		// Stored one lower because updateLineColumn increments column before recording it, so the
		// first character gets startcolumn.
		column = startcolumn - 1;

		bufsize = buffersize;
		// The fill limit starts at the full capacity, so the first read may use the whole array;
		// the three arrays are parallel and share one index.
		available = buffersize;
		buffer = new char[buffersize];
		bufline = new int[buffersize];
		bufcolumn = new int[buffersize];
	}

	/**
	 * Constructor.
	 * 
	 * @param dstream
	 *            input stream
	 * @param startline
	 *            start line
	 * @param startcolumn
	 *            start column
	 */
	public ReaderCharStream(final Reader dstream, final int startline, final int startcolumn) {
		this(dstream, startline, startcolumn, 4096);
	}

	/**
	 * Get the begin line.
	 * 
	 * @return begin line
	 */
	public int getBeginLine() {
		return bufline[tokenBegin];
	}

	/**
	 * Get the end column.
	 * 
	 * @return end column
	 */
	public int getEndColumn() {
		// bufpos is the last character handed out, so end positions are inclusive and describe the
		// token's last character.
		return bufcolumn[bufpos];
	}

	/**
	 * Get the end line.
	 * 
	 * @return end line
	 */
	public int getEndLine() {
		return bufline[bufpos];
	}

	/**
	 * Get the begin column.
	 * 
	 * @return begin column
	 */
	public int getBeginColumn() {
		return bufcolumn[tokenBegin];
	}


	/**
	 * Moves the read position back by the given amount.
	 * 
	 * @param amount
	 *            amount
	 */
	public void backup(final int amount) {
		// inBuf makes readChar replay these characters from the array without touching the Reader
		// or line tracking. Wrapping adds bufsize once: bufpos 1, amount 3, bufsize 10 gives -2,
		// then 8.
		inBuf += amount;
		if ((bufpos -= amount) < 0) {
			bufpos += bufsize;
		}
	}

	/**
	 * Expands the buffer.
	 * 
	 * @param wrapAround
	 *            whether to wrap around
	 */
	protected void expandBuffer(final boolean wrapAround) {
		// Grows all three arrays by 2048 and moves the live region starting at tokenBegin to index
		// 0, dropping everything before the current token.
		final char[] newbuffer = new char[bufsize + 2048];
		final int[] newbufline = new int[bufsize + 2048];
		final int[] newbufcolumn = new int[bufsize + 2048];
		try {
			// A wrapped token is copied as the tail from tokenBegin to the old end, then the head
			// from 0. Example: bufsize 4096, tokenBegin 4000, bufpos 50 copies 96 then 50 slots,
			// and bufpos becomes 146.
			if (wrapAround) {
				System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
				System.arraycopy(buffer, 0, newbuffer, bufsize - tokenBegin, bufpos);
				buffer = newbuffer;
				System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
				System.arraycopy(bufline, 0, newbufline, bufsize - tokenBegin, bufpos);
				bufline = newbufline;
				System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
				System.arraycopy(bufcolumn, 0, newbufcolumn, bufsize - tokenBegin, bufpos);
				bufcolumn = newbufcolumn;
				bufpos += bufsize - tokenBegin;
				maxNextCharInd = bufpos;
			} else {
				System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
				buffer = newbuffer;
				System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
				bufline = newbufline;
				System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
				bufcolumn = newbufcolumn;
				bufpos -= tokenBegin;
				maxNextCharInd = bufpos;
			}
		} catch (final Throwable t) {
			// Any copy failure is rethrown as an Error carrying only the message.
			throw new Error(t.getMessage());
		}

		// Capacity, fill limit and token start change only after every copy succeeds; tokenBegin
		// is 0 because the token now sits at the front.
		bufsize += 2048;
		available = bufsize;
		tokenBegin = 0;
	}
	/**
	 * Updates the line and column number.
	 * 
	 * @param c
	 *            character
	 */
	protected void updateLineColumn(final char c) {
		// A break takes effect on the character after it: a pending LF, or a CR not followed by
		// LF, moves to the next line at column 1. In CR LF the LF sets prevCharIsLF instead, so
		// the pair counts once.
		column++;

		if (prevCharIsLF) {
			prevCharIsLF = false;
			final int i = line;
			column = 1;
			line = i + 1;
		} else if (prevCharIsCR) {
			prevCharIsCR = false;
			if (c == '\n') {
				prevCharIsLF = true;
			} else {
				final int i = line;
				column = 1;
				line = i + 1;
			}
		}

		switch (c) {
			case '\r':
				prevCharIsCR = true;
				break;
			case '\n':
				prevCharIsLF = true;
				break;
			case '\t':
				// Undo the increment, then round up to the next multiple of tabSize. With 8, an
				// incremented column 3 drops to 2, then 2 + (8 - 2) = 8.
				column--;
				column += tabSize - column % tabSize;
				break;
			default:
				break;
		}

		// Written at bufpos, so the caller must already have advanced bufpos to this character's
		// slot.
		bufline[bufpos] = line;
		bufcolumn[bufpos] = column;
	}

	/**
	 * Reads a character.
	 * 
	 * @return character
	 * @throws IOException
	 *             IO exception
	 */
	public char readChar() throws IOException {
		char c;

		if (inBuf > 0) {
			--inBuf;
			// read the next character.
			if (++bufpos == bufsize) {
				bufpos = 0;
			}
			c = buffer[bufpos];
		} else {
			// read the next character.
			if (++bufpos >= maxNextCharInd) {
				// fillBuff may reset bufpos to 0 or shift the arrays, so the character is read
				// only after it returns.
				fillBuff();
			}

			c = buffer[bufpos];
			updateLineColumn(c);
		}
		return c;
	}

	/**
	 * Returns the last len characters read.
	 * @param len
	 *            length
	 * @return suffix
	 */
	public char[] getSuffix(final int len) {
		// Copies the last len characters ending at bufpos, in two pieces when they wrap. Example:
		// bufsize 10, bufpos 2, len 5 takes slots 8-9 then 0-2.
		final char[] ret = new char[len];
		if (bufpos + 1 >= len) {
			System.arraycopy(buffer, bufpos - len + 1, ret, 0, len);
		} else {
			System.arraycopy(buffer, bufsize - (len - bufpos - 1), ret, 0, len - bufpos - 1);
			System.arraycopy(buffer, 0, ret, len - bufpos - 1, bufpos + 1);
		}
		return ret;
	}

	/**
	 * Buffer.
	 */
	protected char[] buffer;
	/**
	 * Index of the beginning of the token
	 */
	int tokenBegin;
	/**
	 * Current position in the buffer
	 */
	public int bufpos = -1;
	/**
	 * Fills the buffer.
	 * @throws IOException
	 *             IO Exception
	 */
	protected void fillBuff() throws IOException {
		// With the fill limit at the array end, more than 2048 free slots before tokenBegin allow
		// a wrap to 0 filling up to tokenBegin; tokenBegin -1 allows a free wrap; otherwise the
		// arrays grow.
		if (maxNextCharInd == available) {
			if (available == bufsize) {
				if (tokenBegin > 2048) {
					bufpos = maxNextCharInd = 0;
					available = tokenBegin;
				} else if (tokenBegin < 0) {
					bufpos = maxNextCharInd = 0;
				} else {
					expandBuffer(false);
				}
			} else if (available > tokenBegin) {
				available = bufsize;
			} else if (tokenBegin - available < 2048) {
				expandBuffer(true);
			} else {
				available = tokenBegin;
			}
		}
		try {
			final int i = inputStream.read(buffer, maxNextCharInd, available - maxNextCharInd);
			// End of input closes the Reader and surfaces as an IOException.
			if (i == -1) {
				inputStream.close();
				throw new IOException();
			}
			maxNextCharInd += i;
		} catch (final IOException e) {
			// bufpos steps back so the next readChar tries the same slot; backup(0) only turns -1
			// into bufsize - 1. An in-progress beginToken gets that position as its start.
			--bufpos;
			backup(0);
			if (tokenBegin == -1) {
				tokenBegin = bufpos;
			}
			throw e;
		}
	}

	/**
	 * Begin token.
	 * @return character
	 * @throws IOException
	 *             IO Exception
	 */
	public char beginToken() throws IOException {
		// -1 tells fillBuff that no token needs preserving during this first read.
		tokenBegin = -1;
		final char c = readChar();
		tokenBegin = bufpos;
		return c;
	}

	/**
	 * Returns the image of the token.
	 */
	public String getImage() {
		// bufpos behind tokenBegin means the token wraps the array end, so the two pieces are
		// joined.
		if (bufpos >= tokenBegin) {
			return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
		} else {
			return new String(buffer, tokenBegin, bufsize - tokenBegin) + new String(buffer, 0, bufpos + 1);
		}
	}
}
