/*
 * Something drawn on a page under its own transform.
 */
package unnamed;

public interface Drawable {
    Matrix2D getTransform();
}
