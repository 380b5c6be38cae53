/*
 * Something filled on a page, inside the clip shapes that were set when it was drawn.
 */
package unnamed;

public interface Fillable {
    ShapeCollection getClipShapes();
}
