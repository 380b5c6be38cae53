/*
 * Rectangle of float origin and size, as a shape of its own (with its transform) or as plain bounds.
 */
package unnamed;

import java.io.IOException;

public class Rectangle implements Cloneable {
    public float x;
    public float y;
    public float width;
    public float height;
    private AffineMatrix transform;

    public Rectangle() {
    }

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle(ClipRect r) {
        this(r.left, r.top, r.width, r.height);
    }

    public Rectangle(Rectangle r) {
        this(r.x, r.y, r.width, r.height);
        this.transform = r.transform;
    }

    public AffineMatrix getTransform() {
        return transform;
    }

    public void setTransform(AffineMatrix transform) {
        this.transform = transform;
    }

    public float getMinX() {
        return Math.min(x, x + width);
    }

    public float getMinY() {
        return Math.min(y, y + height);
    }

    public float getMaxX() {
        return Math.max(x, x + width);
    }

    public float getMaxY() {
        return Math.max(y, y + height);
    }

    public PointF2 topLeft() {
        return new PointF2(x, y);
    }

    public PointF2 topRight() {
        return new PointF2(x + width, y);
    }

    public PointF2 bottomRight() {
        return new PointF2(x + width, y + height);
    }

    public PointF2 bottomLeft() {
        return new PointF2(x, y + height);
    }

    /** Rounds the edges to whole units. */
    public ClipRect toClipRect() {
        return new ClipRect(Math.round(x), Math.round(y), Math.round(width), Math.round(height));
    }

    public void writeTo(EndianDataWriter writer) throws IOException {
        writer.writeFloat(x);
        writer.writeFloat(y);
        writer.writeFloat(width);
        writer.writeFloat(height);
    }

    public void readFrom(DataReader reader) throws IOException {
        x = reader.readFloat();
        y = reader.readFloat();
        width = reader.readFloat();
        height = reader.readFloat();
    }

    @Override
    public Rectangle clone() {
        return new Rectangle(this);
    }
}
