/*
 * Bundles an input stream with its length, start offset, source info and owning PngImageReader; it
 * is a plain field holder with no behaviour.
 */
package unnamed;

import java.io.InputStream;

class StreamEntry {
    int offset;
    InputStream stream;
    int len;
    ByteText sourceInfo;
    final PngImageReader parent;

    StreamEntry(PngImageReader parent, int len, ByteText sourceInfo, ByteBlockInputStream stream, int offset) {
        this.parent = parent;
        this.stream = null;
        this.len = len;
        this.sourceInfo = sourceInfo;
        this.stream = stream;
        this.offset = offset;
    }
}
