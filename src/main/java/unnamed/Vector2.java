/*
 * Two-dimensional vector of double components, made from two points, two coordinate pairs or its components.
 */
package unnamed;

public class Vector2 {
    public double x;
    public double y;

    public Vector2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /** The vector from (x1, y1) to (x2, y2). */
    public Vector2(double x1, double y1, double x2, double y2) {
        this(x2 - x1, y2 - y1);
    }

    /** The vector from a to b. */
    public Vector2(PointF2 a, PointF2 b) {
        this(b.x - a.x, b.y - a.y);
    }

    public double length() {
        return Math.sqrt(x * x + y * y);
    }

    public double lengthSquared() {
        return x * x + y * y;
    }

    /** Scales this vector to length 1; a zero vector stays zero. */
    public void normalize() {
        double length = length();
        if (length != 0) {
            x /= length;
            y /= length;
        }
    }

    public double dot(Vector2 v) {
        return x * v.x + y * v.y;
    }

    public double cross(Vector2 v) {
        return x * v.y - y * v.x;
    }

    public Vector2 scaled(double factor) {
        return new Vector2(x * factor, y * factor);
    }

    /**
     * The angle from this vector to v, from 0 up to 2 pi, turning counterclockwise when ccw is set
     * and clockwise otherwise.
     */
    public double angleTo(Vector2 v, boolean ccw) {
        double angle = Math.atan2(cross(v), dot(v));
        if (!ccw) {
            angle = -angle;
        }
        return angle < 0 ? angle + 2 * Math.PI : angle;
    }
}
