/*
 * Calibrated RGB colour space built from a parameter table. White point, gamma and a 3x3 matrix
 * default to ones, ones and identity, and any of them present in params replaces its default.
 */
package unnamed;

import java.util.Vector;

public class CalRgbColorSpace extends ColorSpace2 {
    float[] gamma;
    float[] matrix;
    float[] whitePoint;

    CalRgbColorSpace(ColorSpace alt, SyncHashTable params) {
        super(alt, params);
        this.whitePoint = new float[]{1.0f, 1.0f, 1.0f};
        this.gamma = new float[]{1.0f, 1.0f, 1.0f};
        this.matrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f};
        // A present entry must hold at least three numbers (nine for Matrix); a shorter Vector
        // makes elementAt throw.
        Vector vec = (Vector) params.get("WhitePoint");
        if (vec != null) {
            for (int i = 0; i < 3; i++) {
                this.whitePoint[i] = ((Number) vec.elementAt(i)).floatValue();
            }
        }
        Vector vec2 = (Vector) params.get("Gamma");
        if (vec2 != null) {
            for (int i2 = 0; i2 < 3; i2++) {
                this.gamma[i2] = ((Number) vec2.elementAt(i2)).floatValue();
            }
        }
        Vector vec3 = (Vector) params.get("Matrix");
        if (vec3 != null) {
            float[] old = this.matrix;
            for (int i3 = 0; i3 < 9; i3++) {
                old[i3] = ((Number) vec3.elementAt(i3)).floatValue();
            }
        }
    }

    @Override
    public RgbColor toColor(float[] data) {
        // Reads the first three components and passes them to RgbColor in reverse index order.
        return new RgbColor(data[2], data[1], data[0]);
    }

    @Override
    public int getNumComponents() {
        return 3;
    }
}
