/*
 * Iterates over the character codes of a cmap's ranges, each from its start code to its end code,
 * range after range in table order.
 */
package unnamed;

public class CharLookup {
    private final char[] starts;
    private final char[] ends;
    private int range;
    private int next;

    public CharLookup(char[] starts, char[] ends) {
        this.starts = starts;
        this.ends = ends;
        this.range = 0;
        this.next = starts.length > 0 ? starts[0] : 0;
        skipEmpty();
    }

    private void skipEmpty() {
        while (range < starts.length && next > ends[range]) {
            range++;
            if (range < starts.length) {
                next = starts[range];
            }
        }
    }

    public boolean hasNext() {
        return range < starts.length;
    }

    public char next() {
        char c = (char) next++;
        skipEmpty();
        return c;
    }
}
