/*
 * A cubic Bezier segment of a path: the current point, two control points and the end point taken
 * from a coordinate buffer. It reports the curve's axis-aligned bounds to a Transform, optionally
 * after a Matrix2D.
 */
package unnamed;

public class CubicSegment {
    /**
     * x,y pairs of the start, the two control points and the end.
     */
    private final float[] coords = new float[8];

    public CubicSegment(Point2D start, float[] buffer, int offset) {
        set(start, buffer, offset);
    }

    public void set(Point2D start, float[] buffer, int offset) {
        if (buffer.length - offset < 6) {
            throw new IllegalArgumentException("Buffer offset is too large for the coordinate buffer");
        }
        coords[0] = start.x;
        coords[1] = start.y;
        System.arraycopy(buffer, offset, coords, 2, 6);
    }

    private static double at(double t, double p0, double p1, double p2, double p3) {
        double u = 1.0 - t;
        return u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
    }

    /**
     * The range of one coordinate over t in [0, 1]: the end values and the values where the
     * derivative is zero.
     */
    static DoubleRange extent(double p0, double p1, double p2, double p3) {
        double min = Math.min(p0, p3);
        double max = Math.max(p0, p3);
        double a = -p0 + 3 * p1 - 3 * p2 + p3;
        double b = 2 * (p0 - 2 * p1 + p2);
        double c = p1 - p0;
        double[] roots;
        if (Math.abs(a) < 1e-12) {
            roots = Math.abs(b) < 1e-12 ? new double[0] : new double[] { -c / b };
        } else {
            double d = b * b - 4 * a * c;
            if (d < 0) {
                roots = new double[0];
            } else {
                double s = Math.sqrt(d);
                roots = new double[] { (-b + s) / (2 * a), (-b - s) / (2 * a) };
            }
        }
        for (int i = 0; i < roots.length; i++) {
            if (roots[i] > 0 && roots[i] < 1) {
                double v = at(roots[i], p0, p1, p2, p3);
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        return new DoubleRange(min, max);
    }

    public void appendTo(Matrix2D matrix, Transform dest) {
        float[] p = matrix != null ? matrix.transformPoints(coords) : coords;
        dest.extend(extent(p[0], p[2], p[4], p[6]), extent(p[1], p[3], p[5], p[7]));
    }
}
