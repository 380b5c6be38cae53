/*
 * Reads characters from a Reader into a circular buffer and records the line and column of each
 * one, for a tokenizer that marks a token start, reads ahead and backs up. beginToken sets
 * tokenBegin, and readChar advances bufpos, replaying backed-up characters before pulling more
 * input through fillBuff. getImage and getSuffix copy text out, wrapping around the buffer end.
 * fillBuff keeps everything from tokenBegin onward intact, wrapping to the front or growing the
 * buffer when space runs out.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public class CharStream2 {

    public int bufpos;
    protected int column;
    protected int line;
    protected boolean prevCharIsCR;
    protected boolean prevCharIsLF;
    protected Reader inputReader;
    int bufsize;
    /**
     * The index up to which fillBuff may write. It is lowered to tokenBegin when writing wraps to
     * the front, so that unread token text is not overwritten.
     */
    int available;
    int tokenBegin;
    protected char[] buffer;
    protected int[] bufline;
    protected int[] bufcolumn;
    protected int maxNextCharInd;
    /**
     * Counts the characters given back by backup, which readChar returns again without reading
     * input or recomputing positions.
     */
    protected int inBuf;
    protected int tabSize;

    public CharStream2(Reader reader, int line, int column) {
        this(reader, line, column, 4096);
    }

    public CharStream2(Reader reader, int startLine, int startColumn, int bufferSize) {
        this.bufpos = -1;
        this.column = 0;
        this.line = 1;
        this.prevCharIsCR = false;
        this.prevCharIsLF = false;
        this.maxNextCharInd = 0;
        this.inBuf = 0;
        this.tabSize = 8;
        this.inputReader = reader;
        this.line = startLine;
        // Starts one below the given column because updateLineColumn increments before recording,
        // so the first character gets startColumn.
        this.column = startColumn - 1;
        this.bufsize = bufferSize;
        this.available = bufferSize;
        this.buffer = new char[bufferSize];
        this.bufline = new int[bufferSize];
        this.bufcolumn = new int[bufferSize];
    }

    /**
     * Grows every array by 2048 and moves the current token to index 0. With wrapAround, the
     * token's part from tokenBegin to the end is followed by the part from 0 up to bufpos.
     */
    protected void expandBuff(boolean wrapAround) {
        char[] newBuffer = new char[this.bufsize + 2048];
        int[] newLines = new int[this.bufsize + 2048];
        int[] newColumns = new int[this.bufsize + 2048];
        try {
            if (wrapAround) {
                System.arraycopy(this.buffer, this.tokenBegin, newBuffer, 0, this.bufsize - this.tokenBegin);
                System.arraycopy(this.buffer, 0, newBuffer, this.bufsize - this.tokenBegin, this.bufpos);
                this.buffer = newBuffer;
                System.arraycopy(this.bufline, this.tokenBegin, newLines, 0, this.bufsize - this.tokenBegin);
                System.arraycopy(this.bufline, 0, newLines, this.bufsize - this.tokenBegin, this.bufpos);
                this.bufline = newLines;
                System.arraycopy(this.bufcolumn, this.tokenBegin, newColumns, 0, this.bufsize - this.tokenBegin);
                System.arraycopy(this.bufcolumn, 0, newColumns, this.bufsize - this.tokenBegin, this.bufpos);
                this.bufcolumn = newColumns;
                this.bufpos += this.bufsize - this.tokenBegin;
                this.maxNextCharInd = this.bufpos;
            } else {
                System.arraycopy(this.buffer, this.tokenBegin, newBuffer, 0, this.bufsize - this.tokenBegin);
                this.buffer = newBuffer;
                System.arraycopy(this.bufline, this.tokenBegin, newLines, 0, this.bufsize - this.tokenBegin);
                this.bufline = newLines;
                System.arraycopy(this.bufcolumn, this.tokenBegin, newColumns, 0, this.bufsize - this.tokenBegin);
                this.bufcolumn = newColumns;
                this.bufpos -= this.tokenBegin;
                this.maxNextCharInd = this.bufpos;
            }
        } catch (Throwable throwable) {
            throw new Error(throwable.getMessage());
        }
        this.bufsize += 2048;
        this.available = this.bufsize;
        this.tokenBegin = 0;
    }

    protected void updateLineColumn(char c) {
        // A line break is counted on the character after it, so a CR followed by LF advances the
        // line only once, at the character after the LF.
        this.column++;
        if (this.prevCharIsLF) {
            this.prevCharIsLF = false;
            this.line = this.line + 1;
            this.column = 1;
        } else if (this.prevCharIsCR) {
            this.prevCharIsCR = false;
            if (c == '\n') {
                this.prevCharIsLF = true;
            } else {
                this.line = this.line + 1;
                this.column = 1;
            }
        }
        switch (c) {
            case '\t':
                this.column--;
                // Moves to the next tab stop: with tabSize 8, a tab after column 3 is incremented
                // to 4, stepped back to 3, then set to 3 + (8 - 3) = 8.
                this.column += this.tabSize - this.column % this.tabSize;
                break;
            case '\n':
                this.prevCharIsLF = true;
                break;
            case '\r':
                this.prevCharIsCR = true;
                break;
        }
        this.bufline[this.bufpos] = this.line;
        this.bufcolumn[this.bufpos] = this.column;
    }

    public void backup(int amount) {
        this.inBuf += amount;
        this.bufpos -= amount;
        if (this.bufpos < 0) {
            this.bufpos += this.bufsize;
        }
    }

    public char[] getSuffix(int len) {
        char[] suffix = new char[len];
        // Example of the wrapped case: with bufsize 10, bufpos 1 and len 4, indices 8 and 9 are
        // copied, then 0 and 1.
        if (this.bufpos + 1 >= len) {
            System.arraycopy(this.buffer, this.bufpos - len + 1, suffix, 0, len);
        } else {
            System.arraycopy(this.buffer, this.bufsize - (len - this.bufpos - 1), suffix, 0, len - this.bufpos - 1);
            System.arraycopy(this.buffer, 0, suffix, len - this.bufpos - 1, this.bufpos + 1);
        }
        return suffix;
    }

    public char readChar()
            throws IOException {
        char c;
        if (this.inBuf > 0) {
            this.inBuf--;
            if (++this.bufpos == this.bufsize) {
                this.bufpos = 0;
            }
            c = this.buffer[this.bufpos];
        } else {
            if (++this.bufpos >= this.maxNextCharInd) {
                fillBuff();
            }
            c = this.buffer[this.bufpos];
            updateLineColumn(c);
        }
        return c;
    }

    public int getEndColumn() {
        return this.bufcolumn[this.bufpos];
    }

    public int getEndLine() {
        return this.bufline[this.bufpos];
    }

    public int getBeginColumn() {
        return this.bufcolumn[this.tokenBegin];
    }

    public int getBeginLine() {
        return this.bufline[this.tokenBegin];
    }

    protected void fillBuff()
            throws IOException {
        if (this.maxNextCharInd == this.available) {
            if (this.available == this.bufsize) {
                // With more than 2048 free slots before the token, writing restarts at 0 and stops
                // at tokenBegin. With no token in progress, marked by -1 from beginToken, the
                // whole buffer is reused; otherwise the buffer grows.
                if (this.tokenBegin > 2048) {
                    this.bufpos = this.maxNextCharInd = 0;
                    this.available = this.tokenBegin;
                } else if (this.tokenBegin < 0) {
                    this.bufpos = this.maxNextCharInd = 0;
                } else {
                    expandBuff(false);
                }
            } else if (this.available > this.tokenBegin) {
                this.available = this.bufsize;
            } else if (this.tokenBegin - this.available < 2048) {
                expandBuff(true);
            } else {
                this.available = this.tokenBegin;
            }
        }
        try {
            int i;
            if ((i = this.inputReader.read(this.buffer, this.maxNextCharInd, this.available - this.maxNextCharInd)) == -1) {
                this.inputReader.close();
                // End of input closes the reader and is reported as an IOException.
                throw new IOException();
            }
            this.maxNextCharInd += i;
        } catch (IOException e) {
            // Undoes the advance made for the failed read, and backup(0) wraps a resulting -1 to
            // the last slot without adding to inBuf. A token begun by beginToken takes this
            // position as its start.
            this.bufpos--;
            backup(0);
            if (this.tokenBegin == -1) {
                this.tokenBegin = this.bufpos;
            }
            throw e;
        }
    }

    public char beginToken()
            throws IOException {
        this.tokenBegin = -1;
        char c = readChar();
        this.tokenBegin = this.bufpos;
        return c;
    }

    public String getImage() {
        if (this.bufpos >= this.tokenBegin) {
            // When bufpos has wrapped below tokenBegin, the image is the tail up to the buffer end
            // followed by the head up to bufpos.
            return new String(this.buffer, this.tokenBegin, this.bufpos - this.tokenBegin + 1);
        }
        return new String(this.buffer, this.tokenBegin, this.bufsize - this.tokenBegin) +
                new String(this.buffer, 0, this.bufpos + 1);
    }
}
