/*
 * Input that can be read as a stream and moved about in: seek to a position, from the current
 * one or to the end, tell the position, and be held by one thread at a time (pause and resume).
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface SeekableInput {
    InputStream getInputStream();

    void seekTo(long where) throws IOException;

    void seekEnd(long where) throws IOException;

    void flushBuffer() throws IOException;

    long tell() throws IOException;

    void pause();

    void resume();

    int available() throws IOException;

    void close() throws IOException;

    void mark(int readlimit);

    boolean markSupported();

    int read() throws IOException;

    int read(byte[] b) throws IOException;

    int read(byte[] b, int off, int len) throws IOException;

    void reset() throws IOException;

    long skip(long n) throws IOException;
}
