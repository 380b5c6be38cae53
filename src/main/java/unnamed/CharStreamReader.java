/*
 * Reads characters from a Reader into a circular buffer, recording in parallel arrays the line and
 * column each buffered character came from. beginToken marks where a token starts and readChar
 * advances. backup steps back so that later readChar calls replay buffered characters. getImage,
 * getSuffix and the line and column getters read the token back. The buffer wraps to its start
 * when enough room is free before the token and otherwise grows, so a token is never overwritten
 * while it is being read.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public class CharStreamReader {
    public int bufferPos = -1;
    protected Reader inputReader;
    protected char[] buffer;
    protected int column = 0;
    protected int line = 1;
    protected boolean prevCharIsCR = false;
    protected boolean prevCharIsLF = false;
    protected int[] bufferLines;
    protected int[] bufferColumns;
    int bufsize;
    int bufferLimit;
    protected int bufferEnd = 0;
    int tokenStart;
    protected int backupAmount = 0;
    protected int tabSize = 8;

    public CharStreamReader(Reader dstream, int startline,
                            int startcolumn) {
        this(dstream, startline, startcolumn, 4096);
    }

    public CharStreamReader(Reader dstream, int startline,
                            int startcolumn, int buffersize) {
        inputReader = dstream;
        line = startline;
        // Lowered by one because updateLineColumn increments before recording, so the first
        // character gets startcolumn.
        column = startcolumn - 1;

        bufsize = buffersize;
        bufferLimit = buffersize;
        buffer = new char[buffersize];
        bufferLines = new int[buffersize];
        bufferColumns = new int[buffersize];
    }

    public int getBeginLine() {
        return bufferLines[tokenStart];
    }

    /**
     * A bufferPos below tokenStart means the token wrapped past the end. With bufsize 4096,
     * tokenStart 4094 and bufferPos 1, the result joins buffer[4094..4095] with buffer[0..1].
     */
    public String getImage() {
        if (bufferPos >= tokenStart)
            return new String(buffer, tokenStart, bufferPos - tokenStart + 1);
        else
            return new String(buffer, tokenStart, bufsize - tokenStart) +
                new String(buffer, 0, bufferPos + 1);
    }

    // Grows the buffers by 2048 and moves the current token to their start.
    protected void expandBuffer(boolean wrapAround) {
        char[] newbuffer = new char[bufsize + 2048];
        int[] newbufferLine = new int[bufsize + 2048];
        int[] newbufferColumn = new int[bufsize + 2048];

        try {
            if (wrapAround) {
                System.arraycopy(buffer, tokenStart, newbuffer, 0,
                                 bufsize - tokenStart);
                System.arraycopy(buffer, 0, newbuffer,
                                 bufsize - tokenStart, bufferPos);
                buffer = newbuffer;

                System.arraycopy(bufferLines, tokenStart, newbufferLine, 0,
                                 bufsize - tokenStart);
                System.arraycopy(bufferLines, 0, newbufferLine,
                                 bufsize - tokenStart, bufferPos);
                bufferLines = newbufferLine;

                System.arraycopy(bufferColumns, tokenStart, newbufferColumn, 0,
                                 bufsize - tokenStart);
                System.arraycopy(bufferColumns, 0, newbufferColumn,
                                 bufsize - tokenStart, bufferPos);
                bufferColumns = newbufferColumn;

                bufferPos += (bufsize - tokenStart);
                bufferEnd = bufferPos;
            } else {
                System.arraycopy(buffer, tokenStart, newbuffer, 0,
                                 bufsize - tokenStart);
                buffer = newbuffer;

                System.arraycopy(bufferLines, tokenStart, newbufferLine, 0,
                                 bufsize - tokenStart);
                bufferLines = newbufferLine;

                System.arraycopy(bufferColumns, tokenStart, newbufferColumn, 0,
                                 bufsize - tokenStart);
                bufferColumns = newbufferColumn;

                // Example: with bufsize 4096, tokenStart 1000 and bufferPos 4096 just after
                // readChar's increment, 3096 characters move to the front and bufferPos becomes
                // 3096.
                bufferPos -= tokenStart;
                bufferEnd = bufferPos;
            }
        } catch (Throwable t) {
            throw new Error(t.getMessage());
        }

        bufsize += 2048;
        bufferLimit = bufsize;
        tokenStart = 0;
    }

    // Called from readChar() after a new character has been read.
    protected void updateLineColumn(char c) {
        // Line changes are deferred: a newline character keeps the old line, and the next
        // character starts the following line at column 1. CR followed by LF counts as one break,
        // and a lone CR takes effect on the character after it.
        column++;

        if (prevCharIsLF) {
            prevCharIsLF = false;
            line++;
            column = 1;
        } else if (prevCharIsCR) {
            prevCharIsCR = false;

            if (c == '\n') {
                prevCharIsLF = true;
            } else {
                line++;
                column = 1;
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
            // Moves to the next multiple of tabSize. From column 3, the increment gives 4, the
            // decrement gives 3, and adding 8 - 3 gives 8; from column 8 the result is 16.
            column--;
            column += (tabSize - (column % tabSize));
            break;
        default:
            break;
        }

        bufferLines[bufferPos] = line;
        bufferColumns[bufferPos] = column;
    }

    // Backs up the input stream by amount 'amount'.
    public void backup(int amount) {
        backupAmount += amount;
        bufferPos -= amount;

        if (bufferPos < 0)
            bufferPos += bufsize;
    }

    /**
     * Returns the last len characters up to bufferPos, wrapping like getImage. With bufferPos 2
     * and len 5, two characters come from the end of the buffer and three from indices 0 to 2.
     */
    public char[] getSuffix(int len) {
        char[] ret = new char[len];

        if ((bufferPos + 1) >= len)
            System.arraycopy(buffer, bufferPos - len + 1, ret, 0, len);
        else {
            System.arraycopy(buffer, bufsize - (len - bufferPos - 1), ret, 0,
                             len - bufferPos - 1);
            System.arraycopy(buffer, 0, ret, len - bufferPos - 1, bufferPos + 1);
        }

        return ret;
    }

    public char readChar() throws IOException {
        char c;

        // Characters stepped over by backup are served from the buffer without a new read or a new
        // line and column calculation, so they keep the values recorded when first read.
        if (backupAmount > 0) {
            backupAmount--;

            if (++bufferPos == bufsize)
                bufferPos = 0;

            c = buffer[bufferPos];
        } else {
            if (++bufferPos >= bufferEnd) {
                this.fillBuffer();
            }
            c = buffer[bufferPos];
            this.updateLineColumn(c);
        }

        return c;
    }

    // Reads more input into the buffer, wrapping or expanding it as needed.
    protected void fillBuffer() throws IOException {
        if (bufferEnd == bufferLimit) {
            if (bufferLimit == bufsize) {
                // May either be at the beginning or the end.
                if (tokenStart > 2048) {
                    // At the end
                    bufferEnd = 0;
                    bufferPos = 0;
                    // The refill may use only the space before the token, which leaves the token
                    // intact.
                    bufferLimit = tokenStart;
                } else if (tokenStart < 0) {
                    // At the beginning
                    bufferEnd = 0;
                    bufferPos = 0;
                } else
                    // Neither. We therefore need to expand the buffer.
                    this.expandBuffer(false);
            } else if (bufferLimit > tokenStart) {
                // The token now starts below the limit, so the space from bufferEnd up to bufsize
                // is free again.
                bufferLimit = bufsize;
            } else if ((tokenStart - bufferLimit) < 2048) {
                // Fewer than 2048 free slots remain before the token, so the buffer grows instead
                // of filling that small gap.
                this.expandBuffer(true);
            } else {
                bufferLimit = tokenStart;
            }
        }

        try {
            int i = inputReader.read(buffer, bufferEnd, bufferLimit -
                                     bufferEnd);
            // End of input is reported as an IOException after the reader is closed, and the catch
            // below handles it like any other read failure.
            if (i == -1) {
                inputReader.close();
                throw new java.io.IOException();
            }

            bufferEnd += i;
        } catch (IOException e) {
            // Undoes readChar's increment so bufferPos points at the last character actually read,
            // and backup(0) only wraps a -1 to bufsize - 1. A token that was never placed is
            // pinned to that position so the begin getters have a valid index.
            bufferPos--;
            this.backup(0);

            if (tokenStart == -1)
                tokenStart = bufferPos;

            throw e;
        }
    }

    public char beginToken() throws IOException {
        char c;

        // A value of -1 tells fillBuffer there is no token to preserve, so it may restart at index
        // 0 instead of growing.
        tokenStart = -1;
        c = this.readChar();
        tokenStart = bufferPos;

        return c;
    }

    public int getEndColumn() {
        return bufferColumns[bufferPos];
    }

    public int getEndLine() {
        return bufferLines[bufferPos];
    }

    public int getBeginColumn() {
        return bufferColumns[tokenStart];
    }
}
