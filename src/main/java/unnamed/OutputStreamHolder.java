/*
 * The sink that a print job's output goes to: raw bytes and strings, plus the structural calls of
 * a spooled job (its size, start, entries with their settings, the page layout, finish). reset
 * drops what was written so far, as when the job is aborted.
 */
package unnamed;

import java.io.IOException;

public interface OutputStreamHolder {
    void configure(int first, int second);

    void start() throws IOException;

    void writeEntry(String first, String second, CacheEntry3 parent) throws IOException;

    void writeEntry(String type, CacheEntry3 parent) throws IOException;

    void writeLayout(LayoutBounds layout) throws IOException;

    void finish() throws IOException;

    void writeByte(byte data) throws IOException;

    void close() throws IOException;

    void reset();

    void flush() throws IOException;

    void writeString(String text) throws IOException;

    void write(byte[] data);

    void write(byte[] data, int len) throws IOException;
}
