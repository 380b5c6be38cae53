/*
 * A PDF rectangle read from an array of four numbers, lower-left x and y then upper-right x and
 * y. The corners are kept as given; toPointRect gives the normalised rectangle.
 */
package unnamed;

import java.util.Vector;

public class SequenceWrapper extends PointRect {

    public SequenceWrapper(Vector values) {
        float x1 = ((Number) values.elementAt(0)).floatValue();
        float y1 = ((Number) values.elementAt(1)).floatValue();
        float x2 = ((Number) values.elementAt(2)).floatValue();
        float y2 = ((Number) values.elementAt(3)).floatValue();
        set(x1, y1, x2, y2);
        this.x = x1;
        this.y = y1;
    }

    public PointRect toPointRect() {
        return new PointRect(getMinX(), getMinY(), Math.abs(width()), Math.abs(height()));
    }

    public Rectangle getBounds() {
        return new Rectangle(getMinX(), getMinY(), Math.abs(width()), Math.abs(height()));
    }
}
