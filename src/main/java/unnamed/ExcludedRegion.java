/*
 * Tests a zero-based cell against one-based inclusive column bounds and the end row, unless sub is
 * set.
 */
package unnamed;

public class ExcludedRegion {
    public boolean containsCell(int ilvl, int x) {
        // Example: ilvl 2 and x 4 match scolumn 3, ecolumn 5, endrow 5.
        return (ilvl+1 >= scolumn && ilvl + 1 <= ecolumn && x + 1 == endrow) && !sub;
    }
    public int endrow = 0;
    public int scolumn = 0;
    public int ecolumn = 0;
    public boolean sub = false;
}
