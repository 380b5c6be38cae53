/*
 * The recorded shape: an outline Path with its fill, stroke pen, image mask, clip shapes and
 * transform, as the drivers and the preview draw it. The outline is built either with the path
 * calls (moveTo, lineTo, quadTo, curveTo, arcTo, closePath), as font outlines are, or as a box
 * from setPosition, setWidth and setHeight, which closePath turns into a rectangle when no path
 * call was made. The builder calls of PathBuilder that take a GraphicsColor set the paints:
 * moveTo sets the fill, lineToPoint the mask, addSegment the stroke pen.
 */
package unnamed;

import java.io.IOException;

public class GlyphPath implements PathBuilder {
    private Path outline;
    private Matrix2D transform;
    private GraphicsColor fill;
    private GraphicsColor mask;
    private PathSegment stroke;
    private ShapeCollection clipShapes;
    private byte fillRule;
    private float x;
    private float y;
    private float width;
    private float height;
    private boolean drawn;
    private float miterLimit;
    private float lineWidth;
    private int lineCap;
    private int lineJoin;

    public GlyphPath() {
    }

    public GlyphPath(GlyphPath other) {
        if (other.outline != null) {
            this.outline = new Path(other.outline);
        }
        if (other.transform != null) {
            this.transform = new Matrix2D(other.transform);
        }
        this.fill = other.fill;
        this.mask = other.mask;
        this.stroke = other.stroke;
        this.clipShapes = other.clipShapes;
        this.fillRule = other.fillRule;
        this.x = other.x;
        this.y = other.y;
        this.width = other.width;
        this.height = other.height;
        this.drawn = other.drawn;
        this.miterLimit = other.miterLimit;
        this.lineWidth = other.lineWidth;
        this.lineCap = other.lineCap;
        this.lineJoin = other.lineJoin;
    }

    private Path outline() {
        if (this.outline == null) {
            this.outline = new Path();
        }
        this.drawn = true;
        return this.outline;
    }

    public String name() {
        return "62760374-C2BD-49f7-9AD7-46DC5A89A860";
    }

    public void visit(DataWriter out) throws IOException {
        out.writeBoolean(this.outline != null);
        if (this.outline != null) {
            this.outline.writeTo(out);
        }
        out.writeBoolean(this.transform != null);
        if (this.transform != null) {
            this.transform.writeTo(out);
        }
        out.writeByte(this.fillRule);
        writePaint(this.fill, out);
        writePaint(this.mask, out);
        writePaint(this.stroke instanceof Strokable ? (Strokable) this.stroke : null, out);
        writePaint(this.clipShapes, out);
    }

    public void visit(DataReader in) throws IOException {
        if (in.readBoolean()) {
            this.outline = new Path();
            this.outline.readFrom(in);
        }
        if (in.readBoolean()) {
            this.transform = new Matrix2D();
            this.transform.readFrom(in);
        }
        this.fillRule = in.readByte();
        this.fill = (GraphicsColor) readPaint(in);
        this.mask = (GraphicsColor) readPaint(in);
        this.stroke = (PathSegment) readPaint(in);
        this.clipShapes = (ShapeCollection) readPaint(in);
    }

    private static void writePaint(Strokable item, DataWriter out) throws IOException {
        out.writeBoolean(item != null);
        if (item != null) {
            Serializer.write(item, out);
        }
    }

    private static Strokable readPaint(DataReader in) throws IOException {
        return in.readBoolean() ? Serializer.read(in) : null;
    }

    public Matrix2D getTransform() {
        return this.transform;
    }

    public void setTransform(Matrix2D transform) {
        this.transform = transform;
    }

    public ShapeCollection getClipShapes() {
        return this.clipShapes;
    }

    public ShapeCollection getShapes() {
        return this.clipShapes;
    }

    public void setClipShapes(ShapeCollection shapes) {
        this.clipShapes = shapes;
    }

    public GraphicsColor getFill() {
        return this.fill;
    }

    public void setFill(GraphicsColor fill) {
        this.fill = fill;
    }

    public void setImage(GraphicsColor image) {
        this.fill = image;
    }

    public GraphicsColor getMask() {
        return this.mask;
    }

    public PathSegment getStroke() {
        return this.stroke;
    }

    public void setStroke(PathSegment stroke) {
        this.stroke = stroke;
    }

    public void moveTo(GraphicsColor point) {
        this.fill = point;
    }

    public GraphicsColor getStartPoint() {
        return this.fill;
    }

    public void lineToPoint(GraphicsColor point) {
        this.mask = point;
    }

    public GraphicsColor getCurrentPoint() {
        return this.mask;
    }

    public void addSegment(PathSegment segment) {
        this.stroke = segment;
    }

    public PathSegment getLastSegment() {
        return this.stroke;
    }

    public void setMiterLimit(float limit) {
        this.miterLimit = limit;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setLineCap(int cap) {
        this.lineCap = cap;
    }

    public void setLineJoin(int join) {
        this.lineJoin = join;
    }

    public byte getPathType() {
        return this.fillRule;
    }

    public void setPathParams(int first, int second) {
        this.fillRule = (byte) first;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void moveTo(float x, float y) {
        this.outline().moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        this.outline().lineTo(x, y);
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        this.outline().quadTo(x1, y1, x2, y2);
    }

    /**
     * A quadratic segment whose control point is the current point.
     */
    public void quadTo(float x, float y) {
        Point2D current = this.outline().getCurrentPoint();
        this.outline.quadTo(current.x, current.y, x, y);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.outline().cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public void arcTo(float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep, float x, float y) {
        this.outline().arcTo(radiusX, radiusY, rotation, largeArc, sweep, x, y);
    }

    /**
     * Closes the current subpath; a shape given only by position and size gets its box here.
     */
    public void closePath() {
        if (!this.drawn && (this.width != 0.0F || this.height != 0.0F)) {
            Path box = this.outline();
            box.moveTo(this.x, this.y);
            box.lineTo(this.x + this.width, this.y);
            box.lineTo(this.x + this.width, this.y + this.height);
            box.lineTo(this.x, this.y + this.height);
        }
        this.outline().closePath();
    }

    public boolean isClosed() {
        return this.outline != null && this.outline.isClosed();
    }

    public boolean isEmpty() {
        return this.outline == null || this.outline.isEmpty();
    }

    /**
     * Never null: a path that no call has drawn yet gets its empty outline here, so the
     * transform it is recorded under can be set before the first segment.
     */
    public Path getBounds() {
        if (this.outline == null) {
            this.outline = new Path();
        }
        return this.outline;
    }

    public Transform createTransform(Matrix2D matrix) {
        return this.outline == null ? new Transform() : this.outline.createShape(matrix);
    }
}
