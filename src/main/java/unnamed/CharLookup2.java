/*
 * Holds an array of metric tables and returns a character width from the table whose base offset
 * equals a given id.
 */
package unnamed;

public abstract class CharLookup2 {

    protected final CompositeFontMetrics[] entries;

    protected CharLookup2(CompositeFontMetrics[] c) {
        this.entries = c;
    }

    public final int lookupIndex(long uid, char c) {
        // Stays -1 when no entry matches, which includes an empty array.
        int result = -1;
        // the last table with a matching id decides the result
        for (int i = 0; i < this.entries.length; i++) {
            if (uid == this.entries[i].getBaseOffset()) {
                result = this.entries[i].charWidth(c);
            }
        }
        return result;
    }
}
