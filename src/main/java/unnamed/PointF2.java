package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * A 2D point class, represented with X,Y coordinates
 */
public class PointF2 {

    public float x;
    public float y;

    public PointF2() {
    }

    public PointF2(float x, float y) {
        set(x, y);
    }

    public PointF2(PointF2 copy) {
        this.x = copy.x;
        this.y = copy.y;
    }

    /**
     * Returns the square of the distance from one point to another.
     */
    public static double distanceSquared(PointF2 p1, PointF2 p2) {
        double dx = p2.x - p1.x;
        double dy = p2.y - p1.y;
        return (dx * dx) + (dy * dy);
    }

    public double distanceSquaredTo(PointF2 p2) {
        double dx = this.x - p2.x;
        double dy = this.y - p2.y;
        return (dx * dx) + (dy * dy);
    }

    /**
     * Stores this object in binary form to the given writer.
     */
    public void writeTo(EndianDataWriter writer) throws IOException {
        writer.writeFloat(x);
        writer.writeFloat(y);
    }

    /**
     * Overwrites this object's fields with fields read from the reader.
     */
    public void readFrom(DataReader reader) throws IOException {
        x = reader.readFloat();
        y = reader.readFloat();
    }

    /**
     * Vector components are narrowed to float, so precision beyond float is lost.
     */
    public PointF2 plus(Vector2 v) {
        return new PointF2(x + (float) v.x, y + (float) v.y);
    }

    public PointF2 minus(Vector2 v) {
        return new PointF2(x - (float) v.x, y - (float) v.y);
    }

    public LineSegment2 lineTo(PointF2 p2) {
        return new LineSegment2(this, p2);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
