/*
 * Mutable float point with squared-distance helpers, vector offsets that return new points, binary
 * write and read in x-then-y order, and creation of a line segment.
 */
package unnamed;

import java.io.IOException;

/**
 * 2D Point.
 *
 */
public class Point2D {
    public float x;
    public float y;

    public Point2D() {
    }

    public Point2D(Point2D obj) {
        x = obj.x;
        y = obj.y;
    }

    public Point2D(float x, float y) {
        set(x, y);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the squared distance between points p1 and p2.
     *
     * @param p1 P1
     * @param p2 P2
     * @return double
     */
    public static double distanceSquared(Point2D p1, Point2D p2) {
        // The differences are computed in float and only then widened to double. For example,
        // points (0,0) and (3,4) give 9 + 16 = 25.
        double dX = p2.x - p1.x,
                dY = p2.y - p1.y;
        return (dX * dX + dY * dY);
    }

    public double distanceSquaredTo(Point2D other) {
        double dX = x - other.x;
        double dY = y - other.y;
        return (dX * dX + dY * dY);
    }

    /**
     * The order must match readFrom: x first, then y.
     */
    public void writeTo(DataWriter w) throws IOException {
        w.writeFloat(x);
        w.writeFloat(y);
    }

    public void readFrom(DataReader r) throws IOException {
        this.x = r.readFloat();
        this.y = r.readFloat();
    }

    public Point2D plus(Vector2D other) {
        // Vector components are narrowed to float; this point is unchanged and a new one is
        // returned.
        return new Point2D(x + (float) other.x, y + (float) other.y);
    }

    public Point2D minus(Vector2D other) {
        return new Point2D(x - (float) other.x, y - (float) other.y);
    }

    public LineSegment2 lineTo(Point2D other) {
        return new LineSegment2(new PointF2(x, y), new PointF2(other.x, other.y));
    }
}
