/*
 * Two-dimensional affine transform in doubles: x' = m00 x + m01 y + m02, y' = m10 x + m11 y + m12.
 * The six-value constructor takes them in PostScript order (m00, m10, m01, m11, m02, m12).
 * scale, translate and rotate take a flag: true applies the step after the current transform,
 * false before it. multiply and concat apply the other matrix after this one, concatenate before
 * it. Points are held in float arrays as x, y pairs.
 */
package unnamed;

import java.io.IOException;

public class Matrix2D {
    public double m00;
    public double m10;
    public double m01;
    public double m11;
    public double m02;
    public double m12;

    public Matrix2D() {
        reset();
    }

    public Matrix2D(double m00, double m10, double m01, double m11, double m02, double m12) {
        set(m00, m10, m01, m11, m02, m12);
    }

    public Matrix2D(Matrix2D other) {
        setTransform(other);
    }

    private void set(double a, double b, double c, double d, double e, double f) {
        this.m00 = a;
        this.m10 = b;
        this.m01 = c;
        this.m11 = d;
        this.m02 = e;
        this.m12 = f;
    }

    public void reset() {
        set(1.0, 0.0, 0.0, 1.0, 0.0, 0.0);
    }

    /** A null matrix stands for the identity, as StyleUtil hands it on for an element without one. */
    public void setTransform(Matrix2D other) {
        if (other == null) {
            reset();
            return;
        }
        set(other.m00, other.m10, other.m01, other.m11, other.m02, other.m12);
    }

    /**
     * Sets this to first followed by second.
     */
    private void product(Matrix2D first, Matrix2D second) {
        set(second.m00 * first.m00 + second.m01 * first.m10,
            second.m10 * first.m00 + second.m11 * first.m10,
            second.m00 * first.m01 + second.m01 * first.m11,
            second.m10 * first.m01 + second.m11 * first.m11,
            second.m00 * first.m02 + second.m01 * first.m12 + second.m02,
            second.m10 * first.m02 + second.m11 * first.m12 + second.m12);
    }

    private void apply(Matrix2D step, boolean after) {
        if (after) {
            product(new Matrix2D(this), step);
        } else {
            product(step, new Matrix2D(this));
        }
    }

    public void multiply(Matrix2D other) {
        if (other != null) {
            product(new Matrix2D(this), other);
        }
    }

    public void concat(Matrix2D other) {
        multiply(other);
    }

    public void concatenate(Matrix2D other) {
        if (other != null) {
            product(other, new Matrix2D(this));
        }
    }

    public void scale(double sx, double sy, boolean after) {
        apply(new Matrix2D(sx, 0.0, 0.0, sy, 0.0, 0.0), after);
    }

    public void translate(double tx, double ty, boolean after) {
        apply(new Matrix2D(1.0, 0.0, 0.0, 1.0, tx, ty), after);
    }

    /**
     * Rotates by an angle in degrees.
     */
    public void rotate(double degrees, boolean after) {
        double radians = Math.toRadians(degrees);
        rotate(Math.sin(radians), Math.cos(radians), after);
    }

    /**
     * Rotates by the angle whose sine and cosine are given.
     */
    public void rotate(double sin, double cos, boolean after) {
        apply(new Matrix2D(cos, sin, -sin, cos, 0.0, 0.0), after);
    }

    /**
     * Replaces this with its inverse; a matrix that cannot be inverted is left as it is.
     */
    public Matrix2D invert() {
        double det = m00 * m11 - m01 * m10;
        if (det != 0.0) {
            set(m11 / det, -m10 / det, -m01 / det, m00 / det,
                (m01 * m12 - m11 * m02) / det, (m10 * m02 - m00 * m12) / det);
        }
        return this;
    }

    public float[] getScale() {
        return new float[] { (float) Math.hypot(m00, m10), (float) Math.hypot(m01, m11) };
    }

    /**
     * The rotation in degrees, as decompose gives it.
     */
    public float getRotation() {
        return (float) Math.toDegrees(Math.atan2(m10, m00));
    }

    /**
     * Splits the transform into its translation, its x and y scale, and its rotation in degrees.
     */
    public void decompose(float[] translation, float[] scale, float[] angles) {
        translation[0] = (float) m02;
        translation[1] = (float) m12;
        float[] s = getScale();
        scale[0] = s[0];
        scale[1] = s[1];
        angles[0] = (float) Math.toDegrees(Math.atan2(m10, m00));
    }

    public void transform(float[] src, int srcOffset, float[] dst, int dstOffset, int count) {
        float[] result = new float[count];
        for (int i = 0; i + 1 < count; i += 2) {
            double x = src[srcOffset + i];
            double y = src[srcOffset + i + 1];
            result[i] = (float) (m00 * x + m01 * y + m02);
            result[i + 1] = (float) (m10 * x + m11 * y + m12);
        }
        System.arraycopy(result, 0, dst, dstOffset, count);
    }

    public void transform(float[] points) {
        transform(points, 0, points, 0, points.length);
    }

    public void transformPoint(float[] point) {
        transform(point, 0, point, 0, 2);
    }

    public void mapPoints(float[] points) {
        transform(points);
    }

    public float[] transformPoints(float[] points) {
        float[] result = new float[points.length];
        transform(points, 0, result, 0, points.length);
        return result;
    }

    public float[] transform(float[] coords, int offset, int length) {
        return mapCoords(coords, offset, length);
    }

    public float[] mapCoords(float[] coords, int offset, int length) {
        float[] result = new float[length];
        transform(coords, offset, result, 0, length);
        return result;
    }

    /**
     * Replaces left, top, right, bottom with the box around the four transformed corners.
     */
    public void transformBounds(float[] bounds) {
        float[] corners = { bounds[0], bounds[1], bounds[2], bounds[1], bounds[2], bounds[3], bounds[0], bounds[3] };
        transform(corners);
        bounds[0] = bounds[2] = corners[0];
        bounds[1] = bounds[3] = corners[1];
        for (int i = 2; i < corners.length; i += 2) {
            bounds[0] = Math.min(bounds[0], corners[i]);
            bounds[2] = Math.max(bounds[2], corners[i]);
            bounds[1] = Math.min(bounds[1], corners[i + 1]);
            bounds[3] = Math.max(bounds[3], corners[i + 1]);
        }
    }

    /** Grows dst by the box around src's transformed corners. */
    public void transformBounds(BoundingBox dst, BoundingBox src) {
        float[] bounds = { src.getLeft(), src.getTop(), src.getRight(), src.getBottom() };
        transformBounds(bounds);
        dst.include(bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    public void writeTo(DataWriter writer) throws IOException {
        writer.writeDouble(m00);
        writer.writeDouble(m10);
        writer.writeDouble(m01);
        writer.writeDouble(m11);
        writer.writeDouble(m02);
        writer.writeDouble(m12);
    }

    public void readFrom(DataReader reader) throws IOException {
        set(reader.readDouble(), reader.readDouble(), reader.readDouble(), reader.readDouble(),
            reader.readDouble(), reader.readDouble());
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Matrix2D)) {
            return false;
        }
        Matrix2D o = (Matrix2D) object;
        return m00 == o.m00 && m10 == o.m10 && m01 == o.m01 && m11 == o.m11 && m02 == o.m02 && m12 == o.m12;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(m00 + 31 * m10 + 961 * m01 + 29791 * m11 + 923521 * m02 + 28629151 * m12).hashCode();
    }
}
