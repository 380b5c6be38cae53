/*
 * An elliptical arc of a path in the SVG form: from the current point, with radii rx and ry, the
 * x-axis rotation in degrees, the large-arc and sweep flags, to an end point. points (also named
 * params) holds x0, y0, rx, ry, angle, large-arc, sweep, x, y. findCenter works out the centre
 * (enlarging radii that are too small to reach the end point); computeCurves splits the arc into
 * cubic Bezier curves of at most 90 degrees, whose control and end points getCurvePoints returns,
 * three a curve. An arc with a zero radius or no length has no centre and no curves.
 */
package unnamed;

import java.util.ArrayList;

public class ArcSegment {
    public final float[] points = new float[9];
    public final float[] params = points;
    private final ArrayList curvePoints = new ArrayList();
    private double startAngle;
    private double sweepAngle;
    private double centerX;
    private double centerY;

    public ArcSegment(Point2D start, float[] buffer, int offset) {
        set(start, buffer, offset);
    }

    public ArcSegment(Point start, float[] buffer, int offset) {
        this(new Point2D((float) start.x, (float) start.y), buffer, offset);
    }

    public void set(Point2D start, float[] buffer, int offset) {
        if (buffer.length - offset < 7) {
            throw new IllegalArgumentException("Buffer offset is too large for the coordinate buffer");
        }
        points[0] = start.x;
        points[1] = start.y;
        System.arraycopy(buffer, offset, points, 2, 7);
        curvePoints.clear();
    }

    public boolean isPositiveSweep() {
        return points[6] != 0;
    }

    private static double angle(double ux, double uy, double vx, double vy) {
        return Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
    }

    /**
     * Writes the centre into center and returns 1, or returns 0 when the arc is a straight line.
     */
    public int findCenter(float[] center) {
        double x1 = points[0], y1 = points[1], x2 = points[7], y2 = points[8];
        double rx = Math.abs(points[2]), ry = Math.abs(points[3]);
        if (rx == 0 || ry == 0 || (x1 == x2 && y1 == y2)) {
            return 0;
        }
        double phi = Math.toRadians(points[4]);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        double dx = (x1 - x2) / 2, dy = (y1 - y2) / 2;
        double x1p = cos * dx + sin * dy;
        double y1p = -sin * dx + cos * dy;
        double lambda = (x1p * x1p) / (rx * rx) + (y1p * y1p) / (ry * ry);
        if (lambda > 1) {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }
        points[2] = (float) rx;
        points[3] = (float) ry;
        double num = rx * rx * ry * ry - rx * rx * y1p * y1p - ry * ry * x1p * x1p;
        double den = rx * rx * y1p * y1p + ry * ry * x1p * x1p;
        double coef = Math.sqrt(Math.max(0, num / den));
        if ((points[5] != 0) == isPositiveSweep()) {
            coef = -coef;
        }
        double cxp = coef * rx * y1p / ry;
        double cyp = -coef * ry * x1p / rx;
        centerX = cos * cxp - sin * cyp + (x1 + x2) / 2;
        centerY = sin * cxp + cos * cyp + (y1 + y2) / 2;
        double ux = (x1p - cxp) / rx, uy = (y1p - cyp) / ry;
        double vx = (-x1p - cxp) / rx, vy = (-y1p - cyp) / ry;
        startAngle = angle(1, 0, ux, uy);
        sweepAngle = angle(ux, uy, vx, vy);
        if (!isPositiveSweep() && sweepAngle > 0) {
            sweepAngle -= 2 * Math.PI;
        } else if (isPositiveSweep() && sweepAngle < 0) {
            sweepAngle += 2 * Math.PI;
        }
        center[0] = (float) centerX;
        center[1] = (float) centerY;
        return 1;
    }

    /**
     * Builds the curves and returns how many there are; center receives the arc's centre.
     */
    public int computeCurves(float[] center) {
        curvePoints.clear();
        if (findCenter(center) == 0) {
            return 0;
        }
        double rx = points[2], ry = points[3];
        double phi = Math.toRadians(points[4]);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        int count = (int) Math.ceil(Math.abs(sweepAngle) / (Math.PI / 2) - 1e-9);
        if (count < 1) {
            count = 1;
        }
        double step = sweepAngle / count;
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        double a = startAngle;
        for (int i = 0; i < count; i++) {
            double b = a + step;
            double[] unit = {
                Math.cos(a) - k * Math.sin(a), Math.sin(a) + k * Math.cos(a),
                Math.cos(b) + k * Math.sin(b), Math.sin(b) - k * Math.cos(b),
                Math.cos(b), Math.sin(b) };
            for (int j = 0; j < unit.length; j += 2) {
                double ex = rx * unit[j], ey = ry * unit[j + 1];
                curvePoints.add(new Point(centerX + cos * ex - sin * ey, centerY + sin * ex + cos * ey));
            }
            a = b;
        }
        // The last point is the given end point exactly.
        Point end = (Point) curvePoints.get(curvePoints.size() - 1);
        end.x = points[7];
        end.y = points[8];
        return count;
    }

    public ArrayList getCurvePoints() {
        return curvePoints;
    }

    /**
     * Reports the bounds of the arc's curves, or of the straight line when it has none.
     */
    public void appendTo(Matrix2D matrix, Transform dest) {
        int count = computeCurves(new float[2]);
        float[] p = new float[2 + 6 * count];
        p[0] = points[0];
        p[1] = points[1];
        if (count == 0) {
            p = new float[] { points[0], points[1], points[7], points[8] };
        }
        for (int i = 0; i < 3 * count; i++) {
            Point q = (Point) curvePoints.get(i);
            p[2 + 2 * i] = (float) q.x;
            p[3 + 2 * i] = (float) q.y;
        }
        if (matrix != null) {
            p = matrix.transformPoints(p);
        }
        if (count == 0) {
            dest.extend(Math.min(p[0], p[2]), Math.min(p[1], p[3]), Math.max(p[0], p[2]), Math.max(p[1], p[3]));
            return;
        }
        for (int i = 0; i < count; i++) {
            int o = 6 * i;
            dest.extend(CubicSegment.extent(p[o], p[o + 2], p[o + 4], p[o + 6]),
                CubicSegment.extent(p[o + 1], p[o + 3], p[o + 5], p[o + 7]));
        }
    }
    /**
     * The same arc in the space of the given matrix: end points mapped, radii and angle taken
     * from the transformed ellipse's axes, and the sweep flag toggled by a mirroring matrix.
     */
    public float[] transform(Matrix2D matrix) {
        double theta = points[4] * Math.PI / 180.0;
        double sint = Math.sin(theta);
        double cost = Math.cos(theta);
        double m0 = matrix.m00 * points[2] * cost + matrix.m01 * points[2] * sint;
        double m1 = matrix.m10 * points[2] * cost + matrix.m11 * points[2] * sint;
        double m2 = matrix.m00 * points[3] * -sint + matrix.m01 * points[3] * cost;
        double m3 = matrix.m10 * points[3] * -sint + matrix.m11 * points[3] * cost;
        double e = m0 * m0 + m2 * m2;
        double f = 2.0 * (m0 * m1 + m2 * m3);
        double g = m1 * m1 + m3 * m3;
        double b = e - g;
        double angle;
        double major;
        double minor;
        if (f != 0.0) {
            if (b == 0.0) {
                angle = 45.0;
                major = e + f / 2.0;
                minor = e - f / 2.0;
            } else {
                double rt = Math.sqrt((f / b) * (f / b) + 1.0);
                angle = Math.toDegrees(Math.atan2(f, b) / 2.0);
                major = (b * rt + g + e) / 2.0;
                minor = (g - rt * b + e) / 2.0;
            }
        } else {
            angle = b < 0.0 ? 90 : 0;
            major = e;
            minor = g;
        }
        major = major > 0.0 ? Math.sqrt(major) : 0.0;
        minor = minor > 0.0 ? Math.sqrt(minor) : 0.0;
        float[] result = new float[9];
        result[2] = (float) (b >= 0.0 ? major : minor);
        result[3] = (float) (b >= 0.0 ? minor : major);
        result[4] = (float) angle;
        result[5] = points[5];
        result[6] = points[6];
        if (matrix.m00 * matrix.m11 - matrix.m01 * matrix.m10 < 0.0) {
            result[6] = points[6] == 0.0f ? 1.0f : 0.0f;
        }
        matrix.transform(points, 0, result, 0, 2);
        matrix.transform(points, 7, result, 7, 2);
        return result;
    }
}
