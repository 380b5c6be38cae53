/*
 * A point, or an advance, as two floats that callers read and write directly.
 */
package unnamed;

public class FloatPoint {
    public float x;
    public float y;

    public FloatPoint() {
    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
