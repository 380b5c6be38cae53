/*
 * Input stream over the archive entry at a fixed index. The constructor opens it, open fetches a
 * fresh stream from the archive, and reopen closes then opens again, logging any IOException
 * instead of throwing.
 */
package unnamed;

import java.io.IOException;

class ReopenableStream extends BaseInputStream {
    ResourceArchive archive;
    int index;

    public ReopenableStream(ResourceArchive archive, int index) throws IOException {
        this.archive = archive;
        this.index = index;
        this.stream = archive.openStreamAt(index);
    }

    @Override
    protected void reopen() {
        // If close throws, open is skipped and the closed stream stays in place.
        try {
            this.close();
            this.open();
        } catch (IOException e) {
            Logger2.logException(e);
        }

    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public void open() throws IOException {
        this.stream = this.archive.openStreamAt(this.index);
    }
}
