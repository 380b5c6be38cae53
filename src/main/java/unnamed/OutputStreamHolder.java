/*
 * The sink that a print job's output goes to: raw bytes, plus the structural calls of a spooled
 * job: startDoc or a beginJob variant, then startPage, the writes and endPage for each page, then
 * endDocument; onResize reports a new page size. markError reports that the job failed, as when
 * it is aborted.
 */
package unnamed;

import java.io.IOException;

public interface OutputStreamHolder {
    void onResize(int width, int height);

    void endPage() throws IOException;

    void beginJobWithName(String name, String jobKey, CacheEntry3 prefs) throws IOException;

    void beginJob(String name, CacheEntry3 prefs) throws IOException;

    void startPage(LayoutBounds layout) throws IOException;

    void endDocument() throws IOException;

    void writeByte(byte data) throws IOException;

    void close() throws IOException;

    void markError();

    void flush() throws IOException;

    void startDoc(String name) throws IOException;

    void write(byte[] data);

    void write(byte[] data, int len) throws IOException;
}
