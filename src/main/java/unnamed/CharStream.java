/*
 * Reads characters from a Reader into a circular buffer so a tokenizer can read ahead, step back,
 * and then take the text and the line and column span of the current token. beginToken marks where
 * a token starts and readChar moves forward: after a backup it replays buffered characters,
 * otherwise it reads new ones and records their line and column. getImage and the begin and end
 * getters read the span from tokenBegin to bufferPosition. fillBuff decides whether to wrap to the
 * start of the array, grow it by 2048, or just refill, and always keeps the characters from
 * tokenBegin onward. Three parallel arrays hold each character together with its line and its
 * column.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public class CharStream {
    /**
     * Index of the last character returned; it starts at -1 so that the first readChar lands on
     * slot 0.
     */
    public int bufferPosition = -1;
    int tokenBegin;
    protected int column = 0;
    protected int currentLine = 1;
    protected boolean prevCharIsCR = false;
    protected boolean prevCharIsLF = false;
    protected Reader inputStream;
    /**
     * available is one past the last filled slot, inBuf counts characters that backup pushed back
     * and readChar must replay first, and maxNextCharInd is the limit fillBuff may read up to this
     * time.
     */
    protected int available = 0;
    protected int inBuf = 0;
    int bufsize;
    int maxNextCharInd;
    protected int tabSize = 8;
    protected char[] buffer;
    protected int[] bufline;
    protected int[] bufcolumn;

    public CharStream(Reader dstream, int startline, int startcolumn) {
        this(dstream, startline, startcolumn, 4096);
    }

    public CharStream(Reader dstream, int startline, int startcolumn, int buffersize) {
        inputStream = dstream;
        currentLine = startline;
        // column is stored one lower because updateLineColumn increments it before using it; for
        // example, start column 1 is stored as 0, so the first character gets 1.
        column = startcolumn - 1;
        bufsize = buffersize;
        maxNextCharInd = buffersize;
        buffer = new char[buffersize];
        bufline = new int[buffersize];
        bufcolumn = new int[buffersize];
    }

    public int getBeginLine() {
        return bufline[tokenBegin];
    }

    /**
     * When the token wraps past the end of the array the two pieces are joined; for example, with
     * bufsize 10, tokenBegin 8 and bufferPosition 1, the result is slots 8 and 9 followed by slots
     * 0 and 1.
     */
    public String getImage() {
        if (bufferPosition >= tokenBegin) {
            return new String(buffer, tokenBegin, bufferPosition - tokenBegin + 1);
        } else {
            return new String(buffer, tokenBegin, bufsize - tokenBegin) + new String(buffer, 0, bufferPosition + 1);
        }
    }

    /**
     * Copies the live region that starts at tokenBegin to the front of arrays 2048 slots larger,
     * so afterwards tokenBegin is 0 and bufferPosition and available are shifted by the same
     * amount. With wrapAround, the tail from tokenBegin to the old end comes first and the head
     * before bufferPosition follows it.
     */
    protected void expandBuffer(boolean wrapAround) {
        char[] newbuffer = new char[bufsize + 2048];
        int[] newbufline = new int[bufsize + 2048];
        int[] newbufcolumn = new int[bufsize + 2048];

        try {
            if (wrapAround) {
                System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
                System.arraycopy(buffer, 0, newbuffer, bufsize - tokenBegin, bufferPosition);
                buffer = newbuffer;
                System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
                System.arraycopy(bufline, 0, newbufline, bufsize - tokenBegin, bufferPosition);
                bufline = newbufline;
                System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
                System.arraycopy(bufcolumn, 0, newbufcolumn, bufsize - tokenBegin, bufferPosition);
                bufcolumn = newbufcolumn;
                available = bufferPosition += bufsize - tokenBegin;
            } else {
                System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
                buffer = newbuffer;
                System.arraycopy(bufline, tokenBegin, newbufline, 0, bufsize - tokenBegin);
                bufline = newbufline;
                System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
                bufcolumn = newbufcolumn;
                available = bufferPosition -= tokenBegin;
            }
        } catch (Throwable t) {
            throw new Error(t.getMessage());
        }

        bufsize += 2048;
        maxNextCharInd = bufsize;
        tokenBegin = 0;
    }

    /**
     * A line break takes effect at the character after it, so the newline itself keeps the line it
     * ends. CR followed by LF counts as one break: the CR sets its flag, the LF swaps it for the
     * LF flag, and the next character begins the new line.
     */
    protected void updateLineColumn(char c) {
        ++column;
        if (prevCharIsLF) {
            prevCharIsLF = false;
            column = 1;
            ++currentLine;
        } else if (prevCharIsCR) {
            prevCharIsCR = false;
            if (c == '\n') {
                prevCharIsLF = true;
            } else {
                column = 1;
                ++currentLine;
            }
        }

        switch (c) {
            case '\t':
                --column;
                // Moves to the next tab stop; with tabSize 8, a tab after a character at column 3
                // is recorded at column 3 + 8 - 3 = 8, and a tab after column 8 is recorded at 16.
                column += tabSize - column % tabSize;
                break;
            case '\n':
                prevCharIsLF = true;
                break;
            case '\r':
                prevCharIsCR = true;
        }

        // Line and column are stored per slot, so characters replayed after backup keep their
        // positions without being worked out again.
        bufline[bufferPosition] = currentLine;
        bufcolumn[bufferPosition] = column;
    }

    /**
     * Only moves the position back and reads nothing; amount must not exceed the characters still
     * held in the buffer.
     */
    public void backup(int amount) {
        inBuf += amount;
        bufferPosition -= amount;
        if (bufferPosition < 0) {
            bufferPosition += bufsize;
        }
    }

    /**
     * Returns the last len characters ending at bufferPosition, taking the front part from the end
     * of the array when the range wraps.
     */
    public char[] getSuffix(int len) {
        char[] ret = new char[len];
        if (bufferPosition + 1 >= len) {
            System.arraycopy(buffer, bufferPosition - len + 1, ret, 0, len);
        } else {
            System.arraycopy(buffer, bufsize - (len - bufferPosition - 1), ret, 0, len - bufferPosition - 1);
            System.arraycopy(buffer, 0, ret, len - bufferPosition - 1, bufferPosition + 1);
        }

        return ret;
    }

    public char readChar() throws IOException {
        char c;
        // Replayed characters skip updateLineColumn because their position was stored when they
        // were first read.
        if (inBuf > 0) {
            --inBuf;
            ++bufferPosition;
            if (bufferPosition == bufsize) {
                bufferPosition = 0;
            }

            c = buffer[bufferPosition];
        } else {
            ++bufferPosition;
            if (bufferPosition >= available) {
                fillBuff();
            }

            c = buffer[bufferPosition];
            updateLineColumn(c);
        }

        return c;
    }

    protected void fillBuff() throws IOException {
        // Runs only when the current read window is full. At the end of the array it wraps to 0 if
        // more than 2048 slots before the token are free, restarts at 0 if no token is open
        // (tokenBegin -1), and otherwise grows the array. After a wrap it reads up to the token
        // start, and grows the array when the gap before the token is under 2048.
        if (available == maxNextCharInd) {
            if (maxNextCharInd == bufsize) {
                if (tokenBegin > 2048) {
                    bufferPosition = available = 0;
                    maxNextCharInd = tokenBegin;
                } else if (tokenBegin < 0) {
                    bufferPosition = available = 0;
                } else {
                    expandBuffer(false);
                }
            } else if (maxNextCharInd > tokenBegin) {
                maxNextCharInd = bufsize;
            } else if (tokenBegin - maxNextCharInd < 2048) {
                expandBuffer(true);
            } else {
                maxNextCharInd = tokenBegin;
            }
        }

        try {
            int i;
            // At end of input the reader is closed and an IOException is raised, which the catch
            // below handles like any other read failure.
            if ((i = inputStream.read(buffer, available, maxNextCharInd - available)) == -1) {
                inputStream.close();
                throw new IOException();
            } else {
                available += i;
            }
        } catch (IOException e) {
            // Undoes the increment made in readChar so bufferPosition points at the last valid
            // character again; if beginToken was reading, tokenBegin is set there so the token
            // getters stay inside the buffer.
            --bufferPosition;
            backup(0);
            if (tokenBegin == -1) {
                tokenBegin = bufferPosition;
            }

            throw e;
        }
    }

    public char beginToken() throws IOException {
        // Setting -1 tells fillBuff that no token text has to be kept during this read.
        tokenBegin = -1;
        char c = readChar();
        tokenBegin = bufferPosition;
        return c;
    }

    public int getEndColumn() {
        return bufcolumn[bufferPosition];
    }

    public int getEndLine() {
        return bufline[bufferPosition];
    }

    public int getBeginColumn() {
        return bufcolumn[tokenBegin];
    }
}
