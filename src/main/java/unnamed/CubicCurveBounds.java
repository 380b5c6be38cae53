/*
 * Stores a curve as three x,y points: the given start point followed by two points taken from a
 * float buffer. It computes the curve's axis-aligned x and y ranges, optionally after a matrix
 * transform, and passes them to a Transform.
 */
package unnamed;

public class CubicCurveBounds {
    /**
     * Interleaved x,y pairs: indices 0-1 hold the start point, and 2-3 and 4-5 hold the next two
     * points.
     */
    protected final float[] coords = new float[6];

    CubicCurveBounds(Point2D point, float[] fArr, int i) {
        setPoints(point, fArr, i);
    }

    CubicCurveBounds(PointF2 point, float[] fArr, int i) {
        setPoints(new Point2D(point.x, point.y), fArr, i);
    }

    public void setPoints(PointF2 point, float[] fArr, int i) {
        setPoints(new Point2D(point.x, point.y), fArr, i);
    }

    /** As emitBounds, for a VectorPath: the ranges widen the box. */
    public void emitBounds(AffineMatrix matrix, BoundingBox box) {
        float[] fArr = matrix != null ? matrix.transformArray(this.coords) : this.coords;
        DoubleRange xRange = solveExtremum(fArr[0], fArr[2], fArr[4]);
        DoubleRange yRange = solveExtremum(fArr[1], fArr[3], fArr[5]);
        if (!(xRange == null || yRange == null)) {
            box.includeRange(xRange, yRange);
        }
    }

    // Min and max of one coordinate of a quadratic Bezier curve over t in (0, 1).
    private static DoubleRange solveExtremum(float p0, float p1, float p2) {
        double min = p0;
        double max = p2;
        if (Float.compare(p0, p2) > 0) {
            min = p2;
            max = p0;
        }
        // With a = p0 - 2p1 + p2 and b = 2(p1 - p0), the curve is a t^2 + b t + p0, with its
        // extreme at t = -b/2a. For example, 0, 2, 0 gives a = -4, t = 0.5 and value 1, so the
        // range is [0, 1]; when a is zero, the endpoints alone give the range.
        double a = p2 - 2.0f * p1 + p0;
        if (Double.compare(a, 0.0d) != 0) {
            double b = 2.0f * (p1 - p0);
            double t = -b / 2.0d / a;
            if (Double.compare(t, 0.0d) > 0 && Double.compare(t, 1.0d) < 0) {
                double value = a * t * t + b * t + p0;
                if (Double.compare(min, value) > 0) {
                    min = value;
                } else if (Double.compare(max, value) < 0) {
                    max = value;
                }
            }
        }
        return new DoubleRange(min, max);
    }

    public void emitBounds(Matrix2D matrix2D, Transform transform) {
        if (transform == null) {
            throw new NullPointerException();
        }
        float[] fArr = this.coords;
        if (matrix2D != null) {
            fArr = matrix2D.transformPoints(fArr);
        }
        DoubleRange xRange = solveExtremum(fArr[0], fArr[2], fArr[4]);
        DoubleRange yRange = solveExtremum(fArr[1], fArr[3], fArr[5]);
        if (!(xRange == null || yRange == null)) {
            transform.extend(xRange, yRange);
        }
    }

    public void setPoints(Point2D point2D, float[] fArr, int i) {
        // Four floats are needed from offset i; a 6-float buffer accepts offsets up to 2 and
        // rejects 3.
        if (fArr.length < 4) {
            throw new IllegalArgumentException("Coordinate buffer is not large enough");
        } else if (fArr.length - i < 4) {
            throw new IllegalArgumentException("Buffer offset is too large for the coordinate buffer");
        } else {
            this.coords[0] = point2D.x;
            this.coords[1] = point2D.y;
            this.coords[2] = fArr[i];
            this.coords[3] = fArr[i + 1];
            this.coords[4] = fArr[i + 2];
            this.coords[5] = fArr[i + 3];
        }
    }
}
