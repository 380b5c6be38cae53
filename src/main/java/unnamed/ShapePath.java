/*
 * Keeps a path builder together with the transform it was recorded under, and rebuilds the builder
 * when that transform changes. update creates the builder on first use and otherwise calls
 * rebuild. rebuild replays the old path's segments through a matrix that combines the stored
 * transform with the inverse of the new one, then records the new transform. getCurrentPoint and
 * mapPoint both read the builder's current point; mapPoint also maps it into the given transform's
 * space.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

class ShapePath
{
    final Collection pendingAdds;
    final Collection pendingRemoves;
    PathBuilder pathShape;
    /**
     * Forces the next update to rebuild even when the transform has not changed; every update and
     * every clear resets it.
     */
    boolean dirty;
    
    ShapePath(final PageGraphicsState graphicsState) {
        this.pendingAdds = new ArrayList();
        this.pendingRemoves = new ArrayList();
    }
    
    /**
     * The copy shares the other path's builder, so dirty is set. The next update then calls
     * rebuild, which replaces the shared builder with a new one from the factory.
     */
    ShapePath(final ShapePath shapePath) {
        this.pendingAdds = new ArrayList();
        this.pendingRemoves = new ArrayList();
        this.pendingAdds.addAll(shapePath.pendingAdds);
        this.pendingRemoves.addAll(shapePath.pendingRemoves);
        if ((this.pathShape = shapePath.pathShape) != null) {
            this.dirty = true;
        }
    }
    
    /**
     * Inverts a new Matrix2D built from the argument rather than the argument itself, then
     * combines the path's stored transform with that inverse.
     */
    private Matrix2D invertedTransform(final Matrix2D matrix2D) {
        final Matrix2D matrix2D2 = new Matrix2D(matrix2D);
        matrix2D2.invert();
        final Matrix2D matrix2D3 = new Matrix2D(this.pathShape.getBounds().getTransform());
        matrix2D3.concat(matrix2D2);
        return matrix2D3;
    }
    
    Point2D getCurrentPoint() {
        Point2D point2D = null;
        if (this.pathShape != null) {
            point2D = this.pathShape.getBounds().getCurrentPoint();
        }
        return point2D;
    }
    
    void update(final RenderSource pathFactory, final Matrix2D matrix2D) {
        if (this.pathShape == null) {
            this.pathShape = pathFactory.newTextFrame();
            // Records the transform the fresh path is expressed in; later calls compare against it
            // to decide whether to rebuild.
            this.pathShape.getBounds().setTransform(new Matrix2D(matrix2D));
        }
        else if (this.dirty || !matrix2D.equals(this.pathShape.getBounds().getTransform())) {
            try {
                this.rebuild(pathFactory, matrix2D);
            }
            catch (OfficeException ex) {
                PrintDriver.wrapException(ex);
            }
        }
        this.dirty = false;
    }
    
    void rebuild(final RenderSource pathFactory, final Matrix2D matrix2D) throws OfficeException {
        final Matrix2D invertedTransform = this.invertedTransform(matrix2D);
        final Path bounds = this.pathShape.getBounds();
        // The new builder starts from the old one's start point and last segment. The old path
        // data is still read back through bounds, which was taken before the swap.
        this.pathShape = pathFactory.createFilledShape(this.pathShape.getStartPoint(), this.pathShape.getLastSegment());
        bounds.prepareRead();
        final float[] coords = bounds.getCoords();
        final Point2D point2D = new Point2D();
        final Point2D point2D2 = new Point2D();
        while (true) {
            final byte nextCommand = bounds.nextCommand();
            if (nextCommand == 10) {
                break;
            }
            final int offset = bounds.getOffset();
            final int commandLength = bounds.commandLength();
            // ArcSegment is built from the previous end point and produces the values passed to
            // arcTo; its two flag values count as true when positive.
            if (nextCommand == 8) {
                final float[] l = new ArcSegment(point2D, coords, offset).transform(invertedTransform);
                this.pathShape.arcTo(l[2], l[3], l[4], l[5] > 0.0f, l[6] > 0.0f, l[7], l[8]);
            }
            else {
                final float[] a = invertedTransform.mapCoords(coords, offset, commandLength);
                switch (nextCommand) {
                    case 0: {
                        this.pathShape.moveTo(a[0], a[1]);
                        // The subpath's start is kept so that closing it can move the current point
                        // back to it.
                        point2D2.set(coords[offset], coords[offset + 1]);
                        break;
                    }
                    case 5: {
                        this.pathShape.curveTo(a[0], a[1], a[2], a[3], a[4], a[5]);
                        break;
                    }
                    case 2: {
                        this.pathShape.lineTo(a[0], a[1]);
                        break;
                    }
                    case 1: {
                        this.pathShape.closePath();
                        point2D.set(point2D2.x, point2D2.y);
                        break;
                    }
                    default: {
                        // Only the commands handled above are replayed; any other command aborts
                        // the rebuild.
                        throw new UnsupportedOperationException("Unexpected path segment found");
                    }
                }
            }
            // The current point tracks the last coordinate pair of each command as stored in the
            // old path. For example, values (1, 2, 3, 4) at offset 0 leave it at (3, 4). Commands
            // with fewer than two values keep the point set above.
            if (commandLength >= 2) {
                point2D.set(coords[offset + commandLength - 2], coords[offset + commandLength - 1]);
            }
        }
        this.pathShape.getBounds().setTransform(new Matrix2D(matrix2D));
    }
    
    void clear() {
        this.pathShape = null;
        this.pendingAdds.clear();
        this.pendingRemoves.clear();
        this.dirty = false;
    }
    
    /**
     * Returns null before the first update. When the given transform equals the stored one, the
     * builder's point is returned unmapped.
     */
    Point2D mapPoint(final Matrix2D matrix2D) {
        Point2D point2D = null;
        if (this.pathShape != null) {
            point2D = this.pathShape.getBounds().getCurrentPoint();
            if (!matrix2D.equals(this.pathShape.getBounds().getTransform())) {
                final Matrix2D invertedTransform = this.invertedTransform(matrix2D);
                final float[] fPts = { point2D.x, point2D.y };
                invertedTransform.mapPoints(fPts);
                point2D = new Point2D(fPts[0], fPts[1]);
            }
        }
        return point2D;
    }
}
