/*
 * A transformation matrix, as PDF content and annotations use it and as a display-list item:
 * DisplayList holds it back until the next item and, on replay, concatenates it onto the canvas.
 * The PDF operations (translate, rotate in radians, scale, concatenate) apply before the
 * matrix, as in the PDF user space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

public class Glyph extends Matrix {

    public Glyph() {
        super();
    }

    public Glyph(Matrix src) {
        super(src);
    }

    /**
     * From the six numbers of a PDF matrix, a b c d e f.
     */
    public Glyph(float[] m) {
        super();
        setValues(new float[] {m[0], m[2], m[4], m[1], m[3], m[5], 0f, 0f, 1f});
    }

    public static Glyph createScale(float sx, float sy) {
        Glyph g = new Glyph();
        g.setScale(sx, sy);
        return g;
    }

    public void copyFrom(Glyph other) {
        set(other);
    }

    public void translate(float dx, float dy) {
        preTranslate(dx, dy);
    }

    public void rotate(float radians) {
        preRotate((float) Math.toDegrees(radians));
    }

    public void scale(float sx, float sy) {
        preScale(sx, sy);
    }

    public void concatenate(Matrix other) {
        preConcat(other);
    }

    private float value(int index) {
        float[] v = new float[9];
        getValues(v);
        return v[index];
    }

    public float getScaleX() {
        return value(MSCALE_X);
    }

    public float getScaleY() {
        return value(MSCALE_Y);
    }

    /**
     * The same transform as a Matrix2D, for paths.
     */
    public Matrix2D toMatrix2D() {
        float[] v = new float[9];
        getValues(v);
        return new Matrix2D(v[MSCALE_X], v[MSKEW_Y], v[MSKEW_X], v[MSCALE_Y], v[MTRANS_X], v[MTRANS_Y]);
    }

    /**
     * The mapped point goes into dst, or into a new point when dst is null.
     */
    public PointF mapPoint(PointF src, PointF dst) {
        float[] p = {src.x, src.y};
        mapPoints(p);
        if (dst == null) {
            dst = new PointF();
        }
        dst.set(p[0], p[1]);
        return dst;
    }

    /**
     * The bounds of the mapped rectangle.
     */
    public PointRect mapRect(PointRect src) {
        PointRect dst = new PointRect();
        mapRect(dst, src);
        dst.x = dst.left;
        dst.y = dst.top;
        return dst;
    }
}
