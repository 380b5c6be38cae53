/*
 * Clip made of rectangles (a region), under one transform.
 */
package unnamed;

import java.util.Vector;

public class PolygonShape {
    private final Vector rects = new Vector();
    private AffineMatrix transform;

    public void addRect(ClipRect rect) {
        rects.addElement(rect);
    }

    /** The ClipRect pieces, in the order they were added. */
    public Vector getRects() {
        return rects;
    }

    public AffineMatrix getTransform() {
        return transform;
    }

    /** Places the region under the given transform. */
    public void setPlacement(AffineMatrix placement) {
        this.transform = placement;
    }

    public void clear() {
        rects.removeAllElements();
    }
}
