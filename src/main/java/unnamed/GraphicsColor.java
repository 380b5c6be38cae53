/*
 * Base of the paints that fill and stroke shapes: a solid color (type 0), a linear or radial
 * gradient (1 and 2), an image (3) or a tiled pattern of recorded items (4). The type decides how
 * a driver writes the paint. Paints are recorded with the page, so each writes its fields through
 * writeTo and reads them back through readFrom.
 */
package unnamed;

import java.io.IOException;

public abstract class GraphicsColor implements Strokable {
    private final byte type;

    protected GraphicsColor(byte type) {
        this.type = type;
    }

    public final byte getType() {
        return type;
    }

    public final byte getKind() {
        return type;
    }

    public final byte getColorType() {
        return type;
    }

    /**
     * Paints that pages record name themselves with a fixed ID; the others by their class.
     */
    public String name() {
        return getClass().getName();
    }

    /**
     * The transform that places the paint on the page; null for paints that have none.
     */
    public Matrix2D getTransform() {
        return null;
    }

    public void writeTo(DataWriter out) throws IOException {
    }

    public void readFrom(DataReader in) throws IOException {
    }

    @Override
    public final void visit(DataWriter out) throws IOException {
        writeTo(out);
    }

    @Override
    public final void visit(DataReader in) throws IOException {
        readFrom(in);
    }
}
