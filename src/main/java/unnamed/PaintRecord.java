/*
 * Path drawing record (fill, stroke, or both) that carries the bounds of what it paints.
 */
package unnamed;

import java.io.IOException;

public class PaintRecord extends BinarySection {
    private final EntryInfo bounds;

    public PaintRecord(final int type, final EntryInfo bounds) {
        super(type);
        this.bounds = bounds;
    }

    @Override
    public void write(final DataWriter out) throws IOException {
        this.bounds.writeTo(out);
    }

    @Override
    public long getSize() {
        return 8 + EntryInfo.getSize();
    }
}
