/*
 * Hands a driver's output calls to a printer connection's ByteSink: the two interfaces carry
 * the same calls under different names. A job starts with beginJob or beginJobWithName
 * (writeNamedAttribute, writeAttribute) or startDoc (writeString), a page with startPage
 * (writeElement) and ends with endPage (beginWrite); endDocument ends the job (endWrite) and
 * markError aborts it (the sink's endDocument).
 */
package unnamed;

import java.io.IOException;

class ByteSinkOutput implements OutputStreamHolder {
    private final ByteSink sink;

    ByteSinkOutput(ByteSink sink) {
        this.sink = sink;
    }

    public void onResize(int width, int height) {
        this.sink.moveTo(width, height);
    }

    public void endPage() throws IOException {
        this.sink.beginWrite();
    }

    public void beginJobWithName(String name, String jobKey, CacheEntry3 prefs) throws IOException {
        this.sink.writeAttribute(name, jobKey, prefs);
    }

    public void beginJob(String name, CacheEntry3 prefs) throws IOException {
        this.sink.writeNamedAttribute(name, prefs);
    }

    public void startPage(LayoutBounds layout) throws IOException {
        this.sink.writeElement(layout != null ? new PageLayout3(layout) : null);
    }

    public void endDocument() throws IOException {
        this.sink.endWrite();
    }

    public void writeByte(byte data) throws IOException {
        this.sink.writeByte(data);
    }

    public void close() throws IOException {
        this.sink.close();
    }

    public void markError() {
        this.sink.endDocument();
    }

    public void flush() throws IOException {
        this.sink.flush();
    }

    public void startDoc(String name) throws IOException {
        this.sink.writeString(name);
    }

    public void write(byte[] data) {
        this.sink.write(data);
    }

    public void write(byte[] data, int len) throws IOException {
        this.sink.write(data, len);
    }
}
