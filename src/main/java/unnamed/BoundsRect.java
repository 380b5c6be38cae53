/*
 * Edges of a picture's box, in the units of the shape that holds it.
 */
package unnamed;

public class BoundsRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
