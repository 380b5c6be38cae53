/*
 * A drawable shape built as a path (moves, lines, curves, arcs), with its fill and stroke paints, stroke attributes, clip and transform; a rectangle shape is set by position and size and made by reset().
 */
package unnamed;

import java.io.IOException;

public class ShapeWrapper implements ClipStream {
    private VectorPath path;
    private AffineMatrix transform;
    private FillPaint fill;
    private FillPaint strokePaint;
    private StrokeAttributes stroke;
    private ClipPath style;
    private float x;
    private float y;
    private float width;
    private float height;
    private int lineCap;
    private int lineJoin;
    private int commands;

    public ShapeWrapper() {
        this.path = new VectorPath();
    }

    /** A shape around the given path, which it keeps by reference. */
    public ShapeWrapper(VectorPath path) {
        this.path = path != null ? path : new VectorPath();
        this.transform = path != null ? path.getTransform() : null;
    }

    /** A copy of another shape's path and settings. */
    public ShapeWrapper(ShapeWrapper other) {
        this.path = new VectorPath(other.path);
        this.transform = other.transform;
        this.fill = other.fill;
        this.strokePaint = other.strokePaint;
        this.stroke = other.stroke;
        this.style = other.style;
        this.x = other.x;
        this.y = other.y;
        this.width = other.width;
        this.height = other.height;
        this.lineCap = other.lineCap;
        this.lineJoin = other.lineJoin;
        this.commands = other.commands;
    }

    public void setTransform(AffineMatrix transform) {
        this.transform = transform;
    }

    public AffineMatrix getPlotArea() {
        return transform;
    }

    public void setPlotArea(AffineMatrix plotArea) {
        this.transform = plotArea;
    }

    public void setStyle(ClipPath style) {
        this.style = style;
    }

    public ClipPath getStyle() {
        return style;
    }

    public void setFill(FillPaint fill) {
        this.fill = fill;
    }

    public FillPaint getFill() {
        return fill;
    }

    public void setFillPaint(FillPaint paint) {
        this.fill = paint;
    }

    public FillPaint getFillPaint() {
        return fill;
    }

    public void setPaint(FillPaint paint) {
        this.fill = paint;
    }

    public FillPaint getPaint() {
        return fill;
    }

    /** The paint that the outline is stroked with. */
    public void setStroke(FillPaint paint) {
        this.strokePaint = paint;
    }

    public FillPaint getStrokePaint() {
        return strokePaint;
    }

    public void setStroke(StrokeAttributes stroke) {
        this.stroke = stroke;
    }

    public void setPivot(StrokeAttributes stroke) {
        this.stroke = stroke;
    }

    public StrokeAttributes getStrokeAttributes() {
        return stroke;
    }

    public void setLineCap(int cap) {
        this.lineCap = cap;
    }

    public void setLineJoin(int join) {
        this.lineJoin = join;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setOrigin(int x, int y) {
        setPosition(x, y);
    }

    /** Width of the rectangle that reset() makes. */
    public void setStrokeWidth(float width) {
        this.width = width;
    }

    /** Height of the rectangle that reset() makes. */
    public void setMiter(float height) {
        this.height = height;
    }

    /** Makes the path the rectangle of the position and size set. */
    public void reset() {
        path = new VectorPath();
        path.moveTo(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x + width, y + height);
        path.lineTo(x, y + height);
        path.closePath();
        commands = 5;
    }

    public byte getWindingRule() {
        return path.getWindingRule();
    }

    public void moveTo(float px, float py) {
        path.moveTo(px, py);
        commands++;
    }

    public void lineTo(float px, float py) {
        path.lineTo(px, py);
        commands++;
    }

    public void horizontalTo(float px) {
        path.horizontalTo(px);
        commands++;
    }

    public void verticalTo(float py) {
        path.verticalTo(py);
        commands++;
    }

    public void quadTo(float cx, float cy, float px, float py) {
        path.quadTo(cx, cy, px, py);
        commands++;
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        commands++;
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        commands++;
    }

    public void arcTo(float rx, float ry, float rotation, boolean largeArc, boolean sweep, float px, float py) {
        path.arcTo(rx, ry, rotation, largeArc, sweep, px, py);
        commands++;
    }

    public void closePath() {
        path.closePath();
    }

    public boolean isClosed() {
        return false;
    }

    /** True while no command has been added through this shape and no rectangle was made. */
    public boolean isEmpty() {
        return commands == 0;
    }

    public VectorPath getPath() {
        return path;
    }

    public BoundingBox getBounds(AffineMatrix t) {
        return path.flatten(t);
    }

    public void writeTo(EndianDataWriter writer) throws IOException {
        path.writeTo(writer);
    }

    public void readFrom(DataReader reader) throws IOException {
        path = new VectorPath();
        path.readFrom(reader);
    }

    public String describe() {
        return "ShapeWrapper";
    }
}
