/*
 * A binary body held in memory: each getInputStream gives a new stream over the same bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

class ByteDrawingNode extends AbstractDrawingNode {

    private final byte[] content;

    ByteDrawingNode(byte[] content) {
        this.content = content;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(content);
    }
}
