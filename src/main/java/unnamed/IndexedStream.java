/*
 * Stream over one indexed entry of a print job's source (PrinterJob). It is opened in the
 * constructor, and it is reopened by closing the current stream and asking the source for the same
 * index again.
 */
package unnamed;

import java.io.IOException;

class IndexedStream extends ReusableStreamBase {
    PrinterJob source;
    int index;

    public IndexedStream(PrinterJob owner, int index) throws IOException {
        this.source = owner;
        this.index = index;
        this.stream = owner.openStream(index);
    }

    @Override
    protected void reopen() {
        try {
            this.close();
            this.open();
        } catch (IOException e) {
            Log.logThrowable(e);
        }

    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public void open() throws IOException {
        this.stream = this.source.openStream(this.index);
    }
}
