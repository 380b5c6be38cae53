/*
 * A line from one Point2D to another, measured by the parameter t (0 at the start, 1 at the end),
 * as LineSegment2 does for PointF2: the point at a parameter, the vector between two parameters and
 * the parameter of a point projected onto the line.
 */
package unnamed;

public class LineSegment2D {
    private final LineSegment2 line;

    public LineSegment2D(Point2D start, Point2D end) {
        this.line = new LineSegment2(new PointF2(start.x, start.y), new PointF2(end.x, end.y));
    }

    public Point2D pointAt(double t) {
        PointF2 p = line.pointAt(t);
        return new Point2D(p.x, p.y);
    }

    public Vector2D scaledVector(double startT, double endT) {
        Vector2 v = line.scaledVector(startT, endT);
        return new Vector2D(v.x, v.y);
    }

    public double projectionParameter(Point2D point) {
        return line.projectionParameter(new PointF2(point.x, point.y));
    }
}
