/*
 * Base of the gradient segment builders on the Point2D geometry, as Quad is on PointF2: the corners
 * of a bounding box mapped through the inverse of a matrix, where those corners lie along a line,
 * and filled quadrilaterals coloured by a CumulativeColorCurve. The mode (0 to 3) says how a
 * position past the ends of the line is mapped: 1 mirrors it in every other period, 2 repeats it.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AbstractSegmentBuilder {
    /** The segments built by the last call; subclasses clear and refill it. */
    protected final ArrayList segments = new ArrayList();

    /** The box's corners after applyTransform: top left, top right, bottom right, bottom left. */
    protected final Point2D[] axes = new Point2D[4];

    private final BoundingBox box;

    protected final CumulativeColorCurve curve;

    protected final int mode;

    AbstractSegmentBuilder(BoundingBox box, CumulativeColorCurve curve, int mode) {
        if (mode < 0 || mode >= 4 || box.getWidth() <= 0.0f || box.getHeight() <= 0.0f) {
            throw new IllegalArgumentException();
        }
        this.box = box;
        this.curve = curve;
        this.mode = mode;
    }

    /** Maps a position on the line by the mode, as Quad.tile does. */
    protected static double mapEdge(int mode, double raw) {
        return Quad.tile(mode, raw);
    }

    /** Writes the indices of the smallest and the largest value into indices[0] and indices[1]. */
    protected static void sortIndices(double[] values, int[] indices) {
        Quad.findExtremeIndices(values, indices);
    }

    /** Rebuilds the corners from the box, mapped through the inverse of matrix (left unchanged). */
    protected void applyTransform(Matrix2D matrix) {
        float[] points = { box.getLeft(), box.getTop(), box.getRight(), box.getTop(),
                box.getRight(), box.getBottom(), box.getLeft(), box.getBottom() };
        new Matrix2D(matrix).invert().transform(points);
        for (int i = 0; i < axes.length; i++) {
            axes[i] = new Point2D(points[2 * i], points[2 * i + 1]);
        }
    }

    protected LineSegment2D createLine(Point2D start, Point2D end) {
        return new LineSegment2D(start, end);
    }

    /**
     * For each corner, its parameter along the line (positions) and its signed distance from the
     * line (distances), negative on the side where the offset points left, as Quad.computeSideParams.
     */
    protected final void intersectEdges(LineSegment2D line, double[] positions, double[] distances) {
        for (int i = 0; i < axes.length; i++) {
            positions[i] = line.projectionParameter(axes[i]);
            Vector2D offset = new Vector2D(line.pointAt(positions[i]), axes[i]);
            distances[i] = offset.length();
            if (positions[i] != 0 && (offset.x < 0 || (offset.x == 0 && offset.y > 0))) {
                distances[i] = -distances[i];
            }
        }
    }

    /** A closed polygon through the points, in the curve's averaged colour from start to end. */
    protected static ColorShape createSegment(CumulativeColorCurve curve, Point2D[] points, double start, double end) {
        int[] channels = new int[curve.getChannelCount()];
        curve.computeColors(start, end, channels);
        PointF2[] corners = new PointF2[points.length];
        for (int i = 0; i < points.length; i++) {
            corners[i] = new PointF2(points[i].x, points[i].y);
        }
        return new ColorShape(channels, Quad.createPath(corners));
    }
}
