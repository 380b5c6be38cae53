/*
 * Mutable pair of an int start and an int length, stored exactly as given to the constructor with
 * no range checks.
 */
package unnamed;

public class Span2 {
    /* ----------------------------- constructors ----------------------------- */

    public Span2(int s, int l) {
        start = s;
        len = l;
    }

    /* ----------------------------- members ----------------------------- */
    public int start;
    public int len;
}
