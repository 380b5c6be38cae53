/*
 * Record that sets or changes the world transform: the matrix, then the mode that says how it
 * combines with the current one.
 */
package unnamed;

import java.io.IOException;

public class WorldTransformRecord extends BinarySection {
    private final MatrixWriter matrix;
    private final int mode;

    public WorldTransformRecord(final int type, final MatrixWriter matrix, final int mode) {
        super(type);
        this.matrix = matrix;
        this.mode = mode;
    }

    @Override
    public void write(final DataWriter out) throws IOException {
        this.matrix.write(out);
        if (getSize() > 8 + MatrixWriter.getSize()) {
            out.writeInt(this.mode);
        }
    }

    /**
     * Setting the transform (type 35) writes only the matrix; changing it also writes the mode.
     */
    @Override
    public long getSize() {
        return 8 + MatrixWriter.getSize() + (this.headerType == 35 ? 0 : 4);
    }
}
