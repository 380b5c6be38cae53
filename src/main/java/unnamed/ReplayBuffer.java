/*
 * Receives the calls of a converter (shapes, text runs, paragraphs, tables, breaks) for the
 * document context it lays them out in.
 */
package unnamed;

public class ReplayBuffer {
    public final DocumentContext context;
    /** Debug flags: a set bit sends that kind of record to debug log category 2. */
    int flags = 0;

    public ReplayBuffer(DocumentContext context) {
        this.context = context;
    }

    /** The debug log category for records of the given flag bit: 2 when it is set, else 0 (off). */
    int flagMask(int bit) {
        return (flags & bit) != 0 ? 2 : 0;
    }
}
