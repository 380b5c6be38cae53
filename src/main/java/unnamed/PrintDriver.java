/*
 * Abstract base for print back ends that reduces paths and gradient paints to a few primitive
 * calls, which subclasses implement: moveTo, lineTo, horizontal and vertical lines, curveTo, closePath
 * and fillSegments. renderPath walks a path's command stream and dispatches each command, turning
 * quadratic and arc segments into cubics first. Linear and radial paints become a two-stop color
 * curve that a segment builder splits into fill segments. Output goes to the renderer given to
 * setOutput; writeJob must run before beginLayers, because beginLayers reads the job's copy count,
 * and endLayers closes what beginLayers opened.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public abstract class PrintDriver
extends DriverLoader {
    private static final int[] SEGMENT_TYPES = new int[]{1, 2};
    protected TempStreamHolder layerWriter;
    protected PageRecord currentPage;
    private int layerCount;

    /**
     * Rethrows a checked exception that the caller cannot recover from as an unchecked one.
     */
    public static void wrapException(Exception e) {
        throw new RuntimeException(e);
    }

    /**
     * Concatenates the event's transform onto a fresh transform, which is taken here as the
     * identity, and returns null when the result still equals the identity. Callers can therefore
     * treat null as "no transform to apply", both when the event has none and when it has only the
     * identity.
     */
    public static final Matrix2D extractFill(Drawable resourceEvent) {
        Matrix2D identity = new Matrix2D();
        Matrix2D result = new Matrix2D();
        Matrix2D source = resourceEvent.getTransform();
        if (source != null) {
            result.concatenate(source);
        }
        if (result.equals(identity)) {
            return null;
        }
        return result;
    }

    /**
     * Raises a quadratic segment to a cubic. Each control point lies two thirds of the way from an
     * end point toward the quadratic control point. For example, from current point (0,0) with
     * control (3,3) and end (6,0), the cubic controls are (2,2) and (4,2), and the end stays
     * (6,0).
     */
    protected void quadTo(float f, float f2, float f3, float f4) throws IOException {
        Point2D point = this.currentPoint();
        this.curveTo((point.x + 2.0f * f) / 3.0f, (point.y + 2.0f * f2) / 3.0f, (2.0f * f + f3) / 3.0f, (2.0f * f2 + f4) / 3.0f, f3, f4);
    }

    protected abstract void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) throws IOException;

    /**
     * The arc is first asked to split itself into cubic curves, and the returned count decides
     * between drawing curves and drawing a straight line.
     */
    protected void renderArc(ArcSegment arcSegment) throws IOException {
        int count = arcSegment.computeCurves(new float[2]);
        if (count > 0) {
            ArrayList arrayList = arcSegment.getCurvePoints();
            // Each cubic uses three consecutive points: two controls and an end. A list whose size
            // is not a multiple of three draws nothing, and so does a null list.
            if (arrayList != null && arrayList.size() % 3 == 0) {
                int i = 0;
                while (i != arrayList.size()) {
                    this.curveTo((float) ((Point)arrayList.get(i)).x, (float) ((Point)arrayList.get(i)).y, (float) ((Point)arrayList.get(i + 1)).x, (float) ((Point)arrayList.get(i + 1)).y, (float) ((Point)arrayList.get(i + 2)).x, (float) ((Point)arrayList.get(i + 2)).y);
                    i += 3;
                }
            }
        } else {
            // When the arc yields no curves, a straight line is drawn to params[7], params[8]
            // instead.
            this.lineTo(arcSegment.params[7], arcSegment.params[8]);
        }
    }

    /**
     * Builds a color curve with the start color at 0.0 and the end color at 1.0. The gradient axis
     * runs between the spec's two points, and the shape's bounding rectangle limits the segments
     * that are built.
     */
    public final void renderGradient(GradientSpec gradientSpec, Transform shape, Matrix2D transform) throws IOException {
        DistributionCurve cumulativeColorCurve = new DistributionCurve(0, 3, 255);
        cumulativeColorCurve.addPoint(0.0, ColorUtils.splitRgb(gradientSpec.getStartColor()));
        cumulativeColorCurve.addPoint(1.0, ColorUtils.splitRgb(gradientSpec.getEndColor()));
        Point start = gradientSpec.getStartPoint();
        Point end = gradientSpec.getEndPoint();
        float[] coords = new float[]{(float) start.x, (float) start.y, (float) end.x, (float) end.y};
        // The points are transformed in place. A null transform leaves the gradient in
        // untransformed coordinates.
        if (transform != null) {
            transform.transform(coords);
        }
        PointF2[] points = new PointF2[]{new PointF2(coords[0], coords[1]), new PointF2(coords[2], coords[3])};
        HatchSegmentBuilder segmentBuilder = new HatchSegmentBuilder(toRectangle(shape), cumulativeColorCurve, 3);
        this.fillSegments(segmentBuilder.computeHatchSegments(points[0], points[1], null, 1.0));
    }

    /**
     * Uses the same two-stop color curve as the linear case. The center serves as both focus and
     * center, and the single radius is passed for both radii. The transform goes to the builder
     * rather than being applied to the points here.
     */
    public final void renderRadial(RadiusShape radiusShape, Transform shape, Matrix2D transform) throws IOException {
        DistributionCurve cumulativeColorCurve = new DistributionCurve(0, 3, 255);
        cumulativeColorCurve.addPoint(0.0, ColorUtils.splitRgb(radiusShape.getStartColor()));
        cumulativeColorCurve.addPoint(1.0, ColorUtils.splitRgb(radiusShape.getEndColor()));
        ArcStrokeBuilder radialBuilder = new ArcStrokeBuilder(toRectangle(shape), cumulativeColorCurve, 3);
        PointF2 point = new PointF2(radiusShape.getCenterX(), radiusShape.getCenterY());
        AffineMatrix matrix = transform == null ? null : new AffineMatrix(transform.m00, transform.m10, transform.m01, transform.m11, transform.m02, transform.m12);
        this.fillSegments(radialBuilder.buildStroke(point, radiusShape.getRadius(), radiusShape.getRadius(), point, matrix));
    }

    /** The builders take the shape's bounds as origin and size. */
    private static Rectangle toRectangle(Transform shape) {
        return new Rectangle(shape.getLeft(), shape.getTop(), shape.getRight() - shape.getLeft(), shape.getBottom() - shape.getTop());
    }

    /**
     * A gradient piece's outline (part of the fill, under its own transform) as a Path that
     * renderPath walks; both use the same command codes.
     */
    protected static Path toPath(VectorPath piece) {
        Path path = new Path();
        try {
            piece.prepareIteration();
            float[] c = piece.getCoords();
            for (byte command; (command = piece.nextCommand()) != 10; ) {
                int i = piece.getCoordIndex();
                switch (command) {
                    case 0: path.moveTo(c[i], c[i + 1]); break;
                    case 1: path.closePath(); break;
                    case 2: path.lineTo(c[i], c[i + 1]); break;
                    case 3: path.horizontalLineTo(c[i]); break;
                    case 4: path.verticalLineTo(c[i]); break;
                    case 5: path.cubicTo(c[i], c[i + 1], c[i + 2], c[i + 3], c[i + 4], c[i + 5]); break;
                    case 7: path.quadTo(c[i], c[i + 1], c[i + 2], c[i + 3]); break;
                    case 8: path.arcTo(c[i], c[i + 1], c[i + 2], c[i + 3] != 0, c[i + 4] != 0, c[i + 5], c[i + 6]); break;
                }
            }
        } catch (PathException e) {
            Log.error(e);
        }
        path.setFillType(piece.getWindingRule());
        AffineMatrix m = piece.getTransform();
        if (m != null) {
            path.setTransform(new Matrix2D(m.m00, m.m01, m.m10, m.m11, m.m02, m.m12));
        }
        return path;
    }

    protected abstract void lineTo(float x, float y) throws IOException;

    protected abstract void horizontalLineTo(float x) throws IOException;

    protected abstract void closePath() throws IOException;

    protected abstract void moveTo(float x, float y) throws IOException;

    protected abstract void verticalLineTo(float y) throws IOException;

    /**
     * The shape's outline is created without a transform, while the paint transform is the given
     * one with the shape's bounds transform pre-concatenated. A paint whose type is 1 is cast to a
     * linear gradient spec, and every other type is cast to a radial shape, so any other paint
     * type fails the cast.
     */
    protected void renderShape(PathBuilder drawEvent, GraphicsColor graphicsColor, Matrix2D transform) throws IOException {
        Transform shape = drawEvent.createTransform((Matrix2D) null);
        Matrix2D combined = new Matrix2D(transform);
        combined.multiply(drawEvent.getBounds().getTransform());
        if (graphicsColor.getType() == 1) {
            this.renderGradient((GradientSpec)graphicsColor, shape, combined);
        } else {
            this.renderRadial((RadiusShape)graphicsColor, shape, combined);
        }
    }

    protected abstract void fillSegments(Collection segments) throws IOException;

    /**
     * The base abort runs before the onAborted hook, so subclasses see the aborted state when the
     * hook is called.
     */
    @Override
    public void abort() {
        super.abort();
        this.onAborted();
    }

    /**
     * prepareRead must come before getCoords and nextCommand. Every command reads its operands
     * from the shared coords array, starting at the offset the path reports for that command.
     */
    protected void renderPath(Path path) throws IOException, PathStateException {
        path.prepareRead();
        float[] coords = path.getCoords();
        // Hook called once per path, before the first command.
        this.beforePath();
        do {
            byte command;
            // Command 10 ends the path. Unlike the default case, it stops the loop without an
            // error.
            if ((command = path.nextCommand()) == 10) break;
            int offset = path.getOffset();
            switch (command) {
                case 0: {
                    this.moveTo(coords[offset], coords[offset + 1]);
                    break;
                }
                case 2: {
                    this.lineTo(coords[offset], coords[offset + 1]);
                    break;
                }
                case 5: {
                    this.curveTo(coords[offset], coords[offset + 1], coords[offset + 2], coords[offset + 3], coords[offset + 4], coords[offset + 5]);
                    break;
                }
                case 8: {
                    this.renderArc(new ArcSegment(this.currentPoint(), coords, offset));
                    break;
                }
                case 7: {
                    this.quadTo(coords[offset], coords[offset + 1], coords[offset + 2], coords[offset + 3]);
                    break;
                }
                case 1: {
                    this.closePath();
                    break;
                }
                case 4: {
                    this.verticalLineTo(coords[offset]);
                    break;
                }
                case 3: {
                    this.horizontalLineTo(coords[offset]);
                    break;
                }
                // Any command code not listed here aborts the whole path with an exception, so
                // commands emitted before it have already been sent.
                default: {
                    throw new UnsupportedOperationException("Not supported yet.");
                }
            }
        } while (true);
    }

    protected abstract Point2D currentPoint();

    /**
     * A null stream is rejected before it can replace the current renderer.
     */
    @Override
    public void setOutput(OutputStreamHolder fontRecord) throws IOException {
        if (fontRecord == null) {
            throw new IOException("Invalid print stream.");
        }
        this.renderer = fontRecord;
    }

    /**
     * Once aborted, every later page is refused. The job is remembered because beginLayers reads
     * its copy count.
     */
    @Override
    public void writeJob(PageRecord pageRecord) throws IOException {
        if (this.aborted) {
            throw new IOException("Aborted");
        }
        if (this.renderer != null) {
            this.renderer.beginJob(pageRecord.getName(), null);
        }
        this.currentPage = pageRecord;
    }

    /**
     * A path that converts to a rectangle is kept as that rectangle. Any other path is copied, so
     * setting the transform does not alter the caller's path.
     */
    protected ShapeList toShapeList(Path path, Matrix2D transform) {
        BoundingBox rectangle = path.toRectangle();
        ShapeList shapeList = new ShapeList();
        if (rectangle != null) {
            rectangle.setTransform(transform);
            shapeList.add(rectangle);
        } else {
            Path copy = new Path(path);
            copy.setTransform(transform);
            shapeList.add(copy);
        }
        return shapeList;
    }

    /**
     * Pages with more than one layer send their output to a temporary stream, so it can be
     * replayed later; a single-layer page writes directly.
     */
    protected void beginLayers() throws IOException {
        this.layerCount = this.currentPage.getOptions().getCount();
        if (this.layerCount > 1) {
            this.layerWriter = new TempStreamHolder(this.renderer);
            this.setOutput(this.layerWriter.getStream());
        }
    }

    protected void beforePath() throws IOException {
    }

    /**
     * Restores the detached stream as the output, then writes the buffered content to it
     * layerCount − 1 times. For example, 3 layers give 2 writes. The holder is then disposed and
     * cleared.
     */
    protected void endLayers() throws IOException {
        if (this.layerCount > 1) {
            this.setOutput(this.layerWriter.detachStream());
            int i = 1;
            while (i < this.layerCount) {
                this.layerWriter.writeTo(this.renderer);
                ++i;
            }
            this.layerWriter.dispose();
            this.layerWriter = null;
        }
    }

    /**
     * A failed close is logged rather than thrown, and in that case the renderer reference is
     * kept.
     */
    @Override
    public void close() {
        try {
            if (this.renderer != null) {
                this.renderer.close();
                this.renderer = null;
            }
        }
        catch (IOException iOException) {
            Log.logThrowable(iOException);
        }
    }

    protected void onAborted() {
    }

    /**
     * Any failure during disposal is logged, and the reference is cleared either way, so a second
     * call does nothing.
     */
    protected void disposeLayerWriter() {
        if (this.layerWriter != null) {
            try {
                this.layerWriter.dispose();
            }
            catch (Throwable throwable) {
                Log.logThrowable(throwable);
            }
            this.layerWriter = null;
        }
    }
}
