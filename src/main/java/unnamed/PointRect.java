/*
 * RectF that also keeps x and y origin fields, with helpers that give correct minimums and
 * maximums even when the edges are reversed. x and y are updated only by the constructor, setRect
 * and include, so changing the edges directly leaves them stale.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

public class PointRect extends RectF implements Cloneable {
    public float x;
    public float y;

    public PointRect() {
    }

    /**
     * w and h are added to x and y. A negative w gives right < left, which the min and max helpers
     * account for.
     */
    public PointRect(float x, float y, float w, float h) {
        set(x, y, x + w, y + h);
        this.x = x;
        this.y = y;
    }

    public BoundingBox toRect() {
        // The size uses absolute values. For example, left 10 and right 4 give x 4 and width 6.
        return new BoundingBox(this.getMinX(), this.getMinY(), Math.abs(this.width()), Math.abs(this.height()));
    }

    public float getMaxX() {
        return left > right ? left : right;
    }

    public float getMaxY() {
        return top > bottom ? top : bottom;
    }

    /**
     * The rectangle grows only as needed to cover the point, then x and y are reset to the new
     * left and top.
     */
    public void include(PointF point) {
        if (left > point.x) {
            left = point.x;
        }
        if (right < point.x) {
            right = point.x;
        }
        if (top > point.y) {
            top = point.y;
        }
        if (bottom < point.y) {
            bottom = point.y;
        }
        this.x = left;
        this.y = top;
    }

    @Override
    public Object clone() {
        Object rect = null;
        try {
            rect = super.clone();
        } catch (CloneNotSupportedException e) {
            Log.logThrowable(e);
        }
        // If super.clone fails, the error is logged and null is returned.
        return rect;
    }

    public float getMinX() {
        return left > right ? right : left;
    }

    public float getMinY() {
        return top > bottom ? bottom : top;
    }

    public void setRect(float x, float y, float width, float height) {
        super.set(x, y, x + width, y + height);
        this.x = x;
        this.y = y;
    }
}
