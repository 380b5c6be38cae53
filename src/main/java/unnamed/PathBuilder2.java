/*
 * Keeps a clip path bound to the transform it was built under, and rebuilds it when that transform
 * changes. update creates the path on first use. Later calls run rebuildPath when the builder is
 * dirty or the transform differs. rebuildPath replays every segment of the old path through the
 * matrix from inverseTransform into a new path, then stores a copy of the new transform on it. The
 * copy constructor shares the other builder's path and marks itself dirty, so its next update
 * replaces that shared path with its own. clear drops the path and both collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

class PathBuilder2 {
    final Collection subpaths = new ArrayList();
    final Collection pendingPaths = new ArrayList();
    ClipStream pathContext;
    boolean dirty;

    /**
     * pathContext starts null, so the first update creates the path instead of rebuilding one.
     */
    PathBuilder2(PathContext pathContext) {
    }

    PathBuilder2(PathBuilder2 other) {
        this.subpaths.addAll(other.subpaths);
        this.pendingPaths.addAll(other.pendingPaths);
        this.pathContext = other.pathContext;
        if (this.pathContext != null) {
            this.dirty = true;
        }

    }

    /**
     * Both matrices are copied first, so neither the argument nor the stored transform is changed;
     * the inverse of the new transform is concatenated onto the path's old transform.
     */
    private AffineMatrix inverseTransform(AffineMatrix transform) {
        AffineMatrix inverse = new AffineMatrix(transform);
        inverse.invert();
        AffineMatrix result = new AffineMatrix(this.pathContext.getPath().getTransform());
        result.concatenate(inverse);
        return result;
    }

    PointF2 getCurrentPoint() {
        return this.pathContext != null ? this.pathContext.getPath().getCurrentPoint() : null;
    }

    void update(ShapeFactory factory, AffineMatrix transform) {
        if (this.pathContext == null) {
            this.pathContext = factory.createClip();
            this.pathContext.getPath().setTransform(new AffineMatrix(transform));
        } else if (this.dirty || !transform.equals(this.pathContext.getPath().getTransform())) {
            try {
                this.rebuildPath(factory, transform);
            } catch (PathException e) {
                PrintDriver.wrapException(e);
            }
        }

        // Cleared even when rebuildPath failed and its exception went to
        // PrintDriver.wrapException.
        this.dirty = false;
    }

    void rebuildPath(ShapeFactory factory, AffineMatrix transform) throws PathException {
        AffineMatrix inverse = this.inverseTransform(transform);
        VectorPath oldPath = this.pathContext.getPath();
        // The new path keeps the old path's fill paint and stroke attributes; only its geometry is
        // rebuilt.
        this.pathContext = factory.createPaint(this.pathContext.getFillPaint(), this.pathContext.getStrokeAttributes());
        oldPath.prepareIteration();
        float[] coords = oldPath.getCoords();
        PointF2 start = new PointF2();
        PointF2 current = new PointF2();

        byte command;
        // Iterates the old path's commands until command 10; any command other than 0, 1, 2, 5 or
        // 8 throws.
        while ((command = oldPath.nextCommand()) != 10) {
            int coordIndex = oldPath.getCoordIndex();
            int arity = oldPath.currentCommandArity();
            float[] transformed;
            if (command == 8) {
                // EllipseArc needs the segment's start point, which is why start is kept up to
                // date for every command.
                EllipseArc arc = new EllipseArc(start, coords, coordIndex);
                transformed = arc.transformBounds(inverse);
                this.pathContext.arcTo(transformed[2], transformed[3], transformed[4], (double) transformed[5] > 0.0D, (double) transformed[6] > 0.0D, transformed[7], transformed[8]);
            } else {
                transformed = inverse.transformCopy(coords, coordIndex, arity);
                switch (command) {
                    case 0:
                        this.pathContext.moveTo(transformed[0], transformed[1]);
                        // Stores the untransformed moveTo point so that closePath can reset start
                        // to it.
                        current.set(coords[coordIndex], coords[coordIndex + 1]);
                        break;
                    case 1:
                        this.pathContext.closePath();
                        start.set(current.x, current.y);
                        break;
                    case 2:
                        this.pathContext.lineTo(transformed[0], transformed[1]);
                        break;
                    case 5:
                        this.pathContext.cubicTo(transformed[0], transformed[1], transformed[2], transformed[3], transformed[4], transformed[5]);
                        break;
                    default:
                        throw new UnsupportedOperationException("Unexpected path segment found");
                }
            }

            // start takes the last coordinate pair of the segment in original coordinates; for
            // example, arity 6 at coordIndex 4 reads coords[8] and coords[9].
            if (arity >= 2) {
                start.set(coords[coordIndex + arity - 2], coords[coordIndex + arity - 1]);
            }
        }

        // Stores a copy of the transform, so the equals check in a later update sees no change.
        this.pathContext.getPath().setTransform(new AffineMatrix(transform));
    }

    void clear() {
        this.pathContext = null;
        this.subpaths.clear();
        this.pendingPaths.clear();
        this.dirty = false;
    }

    /**
     * Returns null when there is no path; otherwise it returns the current point, mapped through
     * inverseTransform only when the given transform differs from the stored one.
     */
    PointF2 mapPoint(AffineMatrix transform) {
        PointF2 point;
        if (this.pathContext != null) {
            point = this.pathContext.getPath().getCurrentPoint();
            if (!transform.equals(this.pathContext.getPath().getTransform())) {
                AffineMatrix inverse = this.inverseTransform(transform);
                float[] coords = new float[]{point.x, point.y};
                inverse.transformArrayInPlace(coords);
                point = new PointF2(coords[0], coords[1]);
            }
        } else {
            point = null;
        }

        return point;
    }
}
