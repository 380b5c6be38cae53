/*
 * Finds the axis-aligned bounds of a cubic Bézier segment whose four control points sit in one
 * eight-float array. setCoords fills that array, and computeBounds can first map the points
 * through a matrix. It then handles x and y separately: curveExtent starts from the two endpoints
 * and widens the range with the curve's values at interior turning points found by cubicExtrema.
 * The result is merged into the caller's bounds.
 */
package unnamed;

public class CubicCurve {
    /**
     * Laid out as x0,y0,x1,y1,x2,y2,x3,y3; index 0/1 is the start point, 6/7 the end point.
     */
    protected final float[] coords = new float[8];

    protected CubicCurve() {
    }

    CubicCurve(PointF2 ptSrc, float[] coords, int dataOffset) {
        this.setCoords(ptSrc, coords, dataOffset);
    }

    private static DoubleRange curveExtent(float val1, float val2, float val3, float val4) {
        // Coefficients of the polynomial form a·t³ + b·t² + c·t + val1 of the Bézier, so its
        // derivative is 3a·t² + 2b·t + c.
        double a = (double)(val4 - val1 - 3.0F * (val3 - val2));
        double b = (double)(3.0F * (val3 + val1) - 6.0F * val2);
        double c = (double)(3.0F * (val2 - val1));
        double minVal = (double)val1;
        double maxVal = (double)val4;
        if (Float.compare(val1, val4) > 0) {
            minVal = (double)val4;
            maxVal = (double)val1;
        }

        // Example: 0,1,1,0 gives a=0, b=-3, c=3; the turning point is t=0.5, where the curve is
        // 0.75, so the range is [0, 0.75].
        double[] roots = cubicExtrema(a, b, c);
        if (roots != null) {
            for(int i = 0; i < roots.length; ++i) {
                double root = roots[i];
                double point = root * c + (a * root * root * root + b * root * root) + (double)val1;
                if (Double.compare(minVal, point) > 0) {
                    minVal = point;
                } else if (Double.compare(maxVal, point) < 0) {
                    maxVal = point;
                }
            }
        }

        return new DoubleRange(minVal, maxVal);
    }

    /**
     * Returns the roots of 3a·t² + 2b·t + c that lie strictly inside (0,1), or null if there are
     * none; endpoints are already covered by the caller.
     */
    private static double[] cubicExtrema(double a, double b, double c) {
        double[] roots = null;
        if (Double.compare(a, 0.0) == 0) {
            if (Double.compare(b, 0.0) != 0) {
                // Linear case: t = -c/(2b), tested in negated form and flipped back.
                double root = c / 2.0 / b;
                if (Double.compare(root, -1.0) > 0 && Double.compare(root, 0.0) < 0) {
                    roots = new double[]{root * -1.0};
                }
            }
        } else {
            double disc = b * b - 3.0 * a * c;
            if (Double.compare(disc, 0.0) > 0) {
                double discSqrt = Math.sqrt(disc);
                double root1 = (discSqrt - b) / (3.0 * a);
                // Holds the negation of the second root, hence the (-1,0) test and the sign flip
                // below.
                double root2 = (discSqrt + b) / (3.0 * a);
                boolean root1IsValid = Double.compare(root1, 1.0) < 0 && Double.compare(root1, 0.0) > 0;
                boolean root2IsValid = Double.compare(root2, -1.0) > 0 && Double.compare(root2, 0.0) < 0;
                if (root1IsValid && root2IsValid) {
                    roots = new double[]{root1, -1.0 * root2};
                } else if (root1IsValid) {
                    roots = new double[]{root1};
                } else if (root2IsValid) {
                    roots = new double[]{-1.0 * root2};
                }
            }
        }

        return roots;
    }

    public void setCoords(PointF2 ptSrc, float[] coords, int dataOffset) {
        // Only three control points (six floats) come from the buffer; the start point comes from
        // ptSrc.
        if (coords.length < 6) {
            throw new IllegalArgumentException("Coordinate buffer is not large enough");
        } else if (coords.length - dataOffset < 6) {
            throw new IllegalArgumentException("Buffer offset is too large for the coordinate buffer");
        } else {
            this.coords[0] = ptSrc.x;
            this.coords[1] = ptSrc.y;
            this.coords[2] = coords[dataOffset++];
            this.coords[3] = coords[dataOffset++];
            this.coords[4] = coords[dataOffset++];
            this.coords[5] = coords[dataOffset++];
            this.coords[6] = coords[dataOffset++];
            this.coords[7] = coords[dataOffset++];
        }
    }

    public void computeBounds(AffineMatrix matrix, BoundingBox bounds) {
        if (bounds == null) {
            throw new NullPointerException();
        } else {
            float[] tmpCoords = this.coords;
            // Without a matrix the stored array is read directly, and only read.
            if (matrix != null) {
                tmpCoords = matrix.transformArray(this.coords);
            }

            DoubleRange rangeX = curveExtent(tmpCoords[0], tmpCoords[2], tmpCoords[4], tmpCoords[6]);
            DoubleRange rangeY = curveExtent(tmpCoords[1], tmpCoords[3], tmpCoords[5], tmpCoords[7]);
            if (rangeX != null && rangeY != null) {
                bounds.includeRange(rangeX, rangeY);
            }

        }
    }
}
