/*
 * The point that a path moves to, reported to a Transform as the bounds it adds, optionally after
 * a Matrix2D.
 */
package unnamed;

public class MoveSegment {
    private final float[] coords = new float[2];

    public MoveSegment(Point2D point) {
        set(point);
    }

    public void set(Point2D point) {
        coords[0] = point.x;
        coords[1] = point.y;
    }

    public void appendTo(Matrix2D matrix, Transform dest) {
        float[] p = matrix != null ? matrix.transformPoints(coords) : coords;
        dest.extend(p[0], p[1], p[0], p[1]);
    }
}
