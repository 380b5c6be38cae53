/*
 * Serves the input streams of a container's stored PdfStream entries by position, bounded by the
 * count given at construction.
 */
package unnamed;

import java.io.InputStream;

class EntryStreamSource implements StreamProvider {
    final StreamContainer owner;
    final int count;

    EntryStreamSource(StreamContainer page, int count) {
        this.owner = page;
        this.count = count;
    }

    @Override
    public InputStream openStream(int index) {
        InputStream result = null;
        // An index at or past count gives null rather than reaching the container.
        if (index < this.count) {
            PdfStream stream = (PdfStream) this.owner.streams.elementAt(index);
            result = stream.getInputStream();
        }

        return result;
    }
}
