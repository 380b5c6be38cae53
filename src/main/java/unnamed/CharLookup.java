/*
 * Iterates over the character codes of one cmap range, from its start code to its end code.
 */
package unnamed;

public class CharLookup {
    private final int end;
    private int next;

    public CharLookup(int start, int end) {
        this.next = start;
        this.end = end;
    }

    public boolean hasNext() {
        return next <= end;
    }

    public char next() {
        return (char) next++;
    }
}
