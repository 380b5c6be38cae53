/*
 * Three painting modes: fill only, stroke only, or both.
 */
package unnamed;

public enum PaintMode {
    FILL,
    FILL_AND_STROKE,
    STROKE;
}
