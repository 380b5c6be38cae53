/*
 * Writes an affine matrix as the six 32-bit floats of an EMF transform: m11, m12, m21, m22, dx,
 * dy.
 */
package unnamed;

import java.io.IOException;

public class MatrixWriter {
    private final Matrix2D matrix;

    public MatrixWriter(final Matrix2D matrix) {
        this.matrix = matrix;
    }

    public static final int getSize() {
        return 24;
    }

    public void write(final DataWriter out) throws IOException {
        out.writeFloat((float) this.matrix.m00);
        out.writeFloat((float) this.matrix.m10);
        out.writeFloat((float) this.matrix.m01);
        out.writeFloat((float) this.matrix.m11);
        out.writeFloat((float) this.matrix.m02);
        out.writeFloat((float) this.matrix.m12);
    }
}
