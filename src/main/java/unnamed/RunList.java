/*
 * Runs of pixels found in an image, row by row: add stores a run's start and length in the current
 * row, endRow closes the row and starts the next, and finish closes a row that is still open.
 */
package unnamed;

import java.util.Vector;

public class RunList {
    private final Vector rows = new Vector();
    private Vector current = new Vector();

    public void add(int start, int length) {
        current.add(new int[]{start, length});
    }

    public void endRow() {
        rows.add(current);
        current = new Vector();
    }

    public void finish() {
        if (!current.isEmpty()) {
            endRow();
        }
    }
}
