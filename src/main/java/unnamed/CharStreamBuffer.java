/*
 * Buffers characters from a Reader for a tokenizer in a circular char array, and records the line
 * and column of every character in two parallel arrays. beginToken marks where a token starts.
 * readChar advances tokenEnd, replaying backed-up characters before reading new ones. getImage,
 * getSuffix and the position getters read the span from tokenStart to tokenEnd, wrapping past the
 * array end. fillBuff refills the array from the reader: it either wraps to the front or grows all
 * three arrays by 2048, moving the current token to index 0.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public class CharStreamBuffer {
	
	protected Reader reader;
	protected char[] buffer;
	/**
	 * limit is the index fillBuff may fill up to. available is one past the last character taken
	 * from the reader, so tokenEnd reaching it means no unread buffered input is left.
	 */
	protected int limit, available;
	
	protected int[] bufferLines;
	protected int[] bufferColumns;
	/**
	 * Count of characters pushed back by backupChars. readChar hands these out again from the
	 * buffer before it reads anything new.
	 */
	protected int backup = 0;
	protected int tabSize = 8;
	
	int tokenStart;
	public int tokenEnd = -1;
	protected int column = 0;
	protected int line = 1;
	/**
	 * The two flags delay the line increment to the character after a line break, so the break
	 * itself is recorded on the line it ends.
	 */
	protected boolean sawCarriageReturn = false;
	protected boolean sawNewline = false;

	int bufferSize;
	public CharStreamBuffer(Reader r, int startline, int startcolumn){
		this(r, startline, startcolumn, 4096);
	}	

	public CharStreamBuffer(Reader r, int startline, int startcolumn, int bufsize){
		this.bufferSize = this.limit = bufsize;
		this.available = 0;
		this.buffer = new char[bufsize];
		this.bufferLines = new int[bufsize];
		this.bufferColumns = new int[bufsize];

		reader = r;
		line = startline;
		// Stored one lower because updateLineColumn increments before recording. A start column of
		// 1 therefore records the first character at column 1.
		column = startcolumn - 1;
	}

	public int getTokenLine(){
		return bufferLines[tokenStart];
	}

	public String getImage(){
		// The else branch handles a token that wraps around. With bufferSize 10, tokenStart 8 and
		// tokenEnd 1, the image is buffer[8..9] followed by buffer[0..1].
		if(tokenEnd >= tokenStart)
			return new String(buffer, tokenStart, tokenEnd - tokenStart + 1);
		else
			return new String(buffer, tokenStart, bufferSize - tokenStart) +
			new String(buffer, 0, tokenEnd + 1);
	}

	/**
	 * Moves the current token to index 0 of arrays 2048 larger. When the token wraps, the tail
	 * from tokenStart is copied first and then tokenEnd characters from the front. tokenEnd and
	 * available both become the copied length, so the next read writes right after the token.
	 */
	protected void expandBuffer(boolean wrapAroundAtTokenStart) {
		char[] newbuffer = new char[bufferSize + 2048];
		int[] newbufferLines = new int[bufferSize + 2048];
		int[] newbufferColumns = new int[bufferSize + 2048];

		try {
			if (wrapAroundAtTokenStart) {
				System.arraycopy(buffer, tokenStart, newbuffer, 0, bufferSize - tokenStart);
				System.arraycopy(buffer, 0, newbuffer, bufferSize - tokenStart, tokenEnd);

				buffer = newbuffer;

				System.arraycopy(bufferLines, tokenStart, newbufferLines, 0, bufferSize - tokenStart);
				System.arraycopy(bufferLines, 0, newbufferLines, bufferSize - tokenStart, tokenEnd);

				bufferLines = newbufferLines;

				System.arraycopy(bufferColumns, tokenStart, newbufferColumns, 0, bufferSize - tokenStart);
				System.arraycopy(bufferColumns, 0, newbufferColumns, bufferSize - tokenStart, tokenEnd);
				
				bufferColumns = newbufferColumns;

				available = (tokenEnd += bufferSize - tokenStart);
			} else {
				System.arraycopy(buffer, tokenStart, newbuffer, 0, bufferSize - tokenStart);
				buffer = newbuffer;

				System.arraycopy(bufferLines, tokenStart, newbufferLines, 0, bufferSize - tokenStart);
				bufferLines = newbufferLines;

				System.arraycopy(bufferColumns, tokenStart, newbufferColumns, 0, bufferSize - tokenStart);
				bufferColumns = newbufferColumns;
				
				available = (tokenEnd -= tokenStart);
			}
		} catch (Throwable t){
			// Any copy failure is rethrown as an Error carrying only the original message.
			throw new Error(t.getMessage());
		}

		bufferSize = bufferSize + 2048;
		limit = bufferSize;
		// Reads that follow may use the whole enlarged array, and the token now begins at the
		// front.
		tokenStart = 0;
	}


    /**
     * Increments the column first, then applies any pending line break, and records the result at
     * tokenEnd. A CR directly followed by LF counts as one break. A tab moves to the next multiple
     * of tabSize: a tab read at column 3 becomes 2, then 2 + (8 - 2) = 8.
     */
    protected void updateLineColumn(char c)
	{
		column++;

		if (sawNewline)
		{
			sawNewline = false;
			column = 1;
			line += 1;
		} else if (sawCarriageReturn)
		{
			sawCarriageReturn = false;
			if (c == '\n')
			{
				sawNewline = true;
			} else {
				column = 1;
				line += 1;
			}
		}

		switch (c)
		{
			case '\r' :
			sawCarriageReturn = true; break;
			case '\n' :
			sawNewline = true; break;
			case '\t' : 
			   column--;
			   column += (tabSize - (column % tabSize));
				break;
			default :
				break;
		}

		bufferLines[tokenEnd] = line;
		bufferColumns[tokenEnd] = column;
	}

	public void backupChars(int amount) {
		backup += amount;
		// Steps back with wraparound. With bufferSize 10, tokenEnd 1 and amount 3, the result is
		// -2 + 10 = 8.
		if ((tokenEnd -= amount) < 0)
			tokenEnd += bufferSize;
	}


	/**
	 * Returns the len characters ending at tokenEnd. When fewer than len lie at or before
	 * tokenEnd, the rest is taken from the end of the array.
	 */
	public char[] getSuffix(int len)
	{
		char[] ret = new char[len];

		if ((tokenEnd + 1) >= len)
			System.arraycopy(buffer, tokenEnd - len + 1, ret, 0, len);
		else
		{
			System.arraycopy(buffer, bufferSize - (len - tokenEnd - 1), ret, 0,
									 len - tokenEnd - 1);
			System.arraycopy(buffer, 0, ret, len - tokenEnd - 1, tokenEnd + 1);
		}

		return ret;
	}

	public char readChar() throws IOException{
		char c;
		if (backup > 0)
		{
			backup--;
			// Replayed characters keep the line and column recorded on their first read, so
			// updateLineColumn is skipped for them.
			if (++tokenEnd == bufferSize)
				tokenEnd = 0;
			c = buffer[tokenEnd];
		} else {
			// fillBuff may wrap or relocate the buffer and reset tokenEnd, so the character is
			// read only after it returns.
			if (++tokenEnd >= available)
				fillBuff();

			c = buffer[tokenEnd];
			updateLineColumn(c);
		}
		return c;
	}

	/**
	 * Runs only when readChar has caught up with available. If the filled region reaches limit, a
	 * new one is chosen. At the array end it wraps to the front, up to tokenStart, when more than
	 * 2048 slots lie before the token or when no token is held (tokenStart -1). Otherwise the
	 * arrays grow. If already wrapped, the region extends to the array end when the token starts
	 * before limit, grows when fewer than 2048 slots remain before the token, and else runs up to
	 * tokenStart.
	 */
	protected void fillBuff() throws IOException{
		if (available == limit){
			if (limit == bufferSize){
				if (tokenStart > 2048){
					tokenEnd = available = 0;
					limit = tokenStart;
				} else if (tokenStart < 0){
					tokenEnd = available = 0;
				} else {
					expandBuffer(false);
				}
			} else if (limit > tokenStart){
				limit = bufferSize;
			} else if ((tokenStart - limit) < 2048){
				expandBuffer(true);
			} else {
				limit = tokenStart;
			}
		}

		int i;
		try {
			// A read of -1 (end of input) closes the reader and is reported as an IOException,
			// which goes through the same recovery as a failed read.
			if ((i = reader.read(buffer, available, limit - available)) == -1){
				reader.close();
				throw new IOException();
			} else {
				available += i;
			}
		} catch (IOException e) {
			// Puts tokenEnd back on the last valid character, and backupChars(0) wraps it if it
			// went negative. During beginToken, tokenStart is then pointed there so the getters
			// read a valid index.
			--tokenEnd;
			backupChars(0);
			if (tokenStart == -1)
				tokenStart = tokenEnd;

			throw e;
		}
	}

	public char beginToken() throws IOException{
		// -1 tells fillBuff that no token has to be preserved, so it may reuse the whole array.
		tokenStart = -1;
		char c = readChar();
		tokenStart = tokenEnd;
		return c;
	}

	public int getEndColumn(){
		return bufferColumns[tokenEnd];
	}

	public int getEndLine(){
		return bufferLines[tokenEnd];
	}

	public int getBeginColumn(){
		return bufferColumns[tokenStart];
	}
}
