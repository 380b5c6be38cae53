/*
 * A 2x3 affine transform in floats that treats points as row vectors: from multiply, (x, y) maps
 * to (x*m00 + y*m10 + tx, x*m01 + y*m11 + ty). The concatenation methods overwrite this matrix in
 * place.
 */
package unnamed;

public class Matrix2 {
    float m00, m01, m10, m11, tx, ty;

    public Matrix2() {
        m00 = 1.0F;
        m01 = 0F;
        m10 = 0F;
        m11 = 1.0F;
        tx = 0F;
        ty = 0F;
    }

    public Matrix2(float f, float f1, float f2, float f3, float f4, float f5) {
        m00 = f;
        m01 = f1;
        m10 = f2;
        m11 = f3;
        tx = f4;
        ty = f5;
    }

    /**
     * The result applies t1 first and then t2. It is built in a new matrix, so the inputs stay
     * intact even when one of them is this.
     */
    private Matrix2 multiply(Matrix2 t1, Matrix2 t2) {
        Matrix2 result = new Matrix2();
        result.m00 = t1.m00 * t2.m00 + t1.m01 * t2.m10;
        result.m01 = t1.m00 * t2.m01 + t1.m01 * t2.m11;
        result.m10 = t1.m10 * t2.m00 + t1.m11 * t2.m10;
        result.m11 = t1.m10 * t2.m01 + t1.m11 * t2.m11;
        result.tx = t1.tx * t2.m00 + t1.ty * t2.m10 + t2.tx;
        result.ty = t1.tx * t2.m01 + t1.ty * t2.m11 + t2.ty;
        return result;
    }

    private void setFrom(Matrix2 t) {
        m00 = t.m00;
        m01 = t.m01;
        m10 = t.m10;
        m11 = t.m11;
        tx = t.tx;
        ty = t.ty;
    }

    /**
     * The given transform is applied before this one.
     */
    public void preConcat(Matrix2 concat) {
        setFrom(multiply(concat, this));
    }

    /**
     * The given transform is applied after this one.
     */
    public void postConcat(Matrix2 concat) {
        setFrom(multiply(this, concat));
    }

    public Matrix2 copy() {
        Matrix2 t = new Matrix2();
        t.m00 = m00;
        t.m01 = m01;
        t.m10 = m10;
        t.m11 = m11;
        t.tx = tx;
        t.ty = ty;
        return t;
    }
}
