/*
 * Pairs a Picture with a rotation in degrees and reports the rotated bounds and the matrix needed
 * to draw it rotated.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Picture;

public class RotatedPicture {

    private Picture picture;
    private int rotation;

    public RotatedPicture(Picture picture) {
        this.picture = picture;
        this.rotation = 0;
    }

    public RotatedPicture(Picture picture, int rotation) {
        this.picture = picture;
        // Stored modulo 360, so 450 becomes 90 and -90 stays -90; setRotation stores its argument
        // unchanged.
        this.rotation = rotation % 360;
    }

    /**
     * Example: a 200x100 picture at 90 degrees is moved by (-100,-50), rotated, then moved by
     * (50,100), which is the centre of its 100x200 rotated bounds. At rotation 0 the identity
     * matrix is returned.
     */
    public Matrix getRotationMatrix() {
        // Centre the picture on the origin, rotate it, then move it into the rotated bounds.
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.preTranslate(- picture.getWidth() / 2, - picture.getHeight() / 2);
            matrix.postRotate(rotation);
            matrix.postTranslate(getWidth() / 2, getHeight() / 2);
        }
        return matrix;
    }

    public boolean isQuarterTurn() {
        // Counts whole quarter turns, and an odd count swaps the sides: 270 gives 3 and swaps, 180
        // gives 2 and does not, and 45 gives 0, so it is treated as unrotated.
        return rotation / 90 % 2 != 0;
    }

    public int getHeight() {
        return isQuarterTurn() ? picture.getWidth()
                : picture.getHeight();
    }

    public Picture getPicture() {
        return picture;
    }

    public int getRotation() {
        return rotation;
    }

    public int getWidth() {
        return isQuarterTurn() ? picture.getHeight()
                : picture.getWidth();
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
