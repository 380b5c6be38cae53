/*
 * Groups column spans into rectangles row by row. add grows an open span that has the same left
 * and width by one row, or opens a new one at the current row. advanceRow moves spans that were
 * not extended to the completed list. write first flushes every open span, then writes the
 * completed list and an optional Matrix2D. read appends what was written back onto the completed
 * list.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class RowLayout
{
    // Completed Bounds elements are added to this vector.
    private Vector completed;
    // Row current active elements
    private Vector active;
    /**
     * Starts at 0 and only ever increases. clear does not reset it.
     */
    private int currentRow;
    private Matrix2D extra;
    
    public RowLayout() {
        this.completed = new Vector();
        this.active = new Vector();
        this.currentRow = 0;
    }
    
    /**
     * Copies only the completed entries as shared Bounds references, plus extra through the
     * Matrix2D copy constructor. Open spans are not carried over, and the row count starts again
     * at 0.
     */
    public RowLayout(final RowLayout takeFrom) {
        this.completed = new Vector();
        this.active = new Vector();
        this.currentRow = 0;
        final Iterator iterator = takeFrom.completed.iterator();
        while (iterator.hasNext()) {
            this.completed.addElement(iterator.next());
        }
        if (takeFrom.extra != null) {
            this.extra = new Matrix2D(takeFrom.extra);
        }
    }
    
    public void write(final DataWriter out) throws IOException {
        // Closes open spans so they are written too. This changes the layout's state, so a later
        // add starts a new span instead of extending an old one.
        this.flushActive();
        final int count = this.completed.size();
        // Format: a count, that many Bounds, a boolean flag, and a Matrix2D only when the flag is
        // true. read expects exactly this order.
        out.writeInt(count);
        for (int i = 0; i < count; ++i) {
            ((Bounds) this.completed.elementAt(i)).writeTo(out);
        }
        if (this.extra != null) {
            out.writeBoolean(true);
            this.extra.writeTo(out);
        } else {
            out.writeBoolean(false);
        }
    }
    
    /**
     * Appends to completed without clearing it first, so reading into a layout that is not empty
     * merges the two sets. Open spans and currentRow are left unchanged.
     */
    public void read(final DataReader reader) throws IOException {
        int entryCount = reader.readInt();
        for (int i = 0; i < entryCount; ++i) {
            final Bounds bounds = new Bounds();
            bounds.readFrom(reader);
            this.completed.add(bounds);
        }
        if (reader.readBoolean()) {
            this.extra = new Matrix2D();
            this.extra.readFrom(reader);
        }
    }
    
    /**
     * Matches on left and width only. For example, add(10,5) in row 0 makes Bounds(10,0,5,1);
     * after advanceRow, add(10,5) replaces it with Bounds(10,0,5,2). Calling add twice with the
     * same span in one row also adds two to the height.
     */
    public final void add(final int left, final int width) {
        boolean found = false;
        for (int i = 0; i < this.active.size(); ++i) {
            final Bounds bounds = (Bounds)this.active.elementAt(i);
            if (bounds.left == left && bounds.width == width) {
                this.active.setElementAt(new Bounds(left, bounds.top, width, bounds.height + 1), i);
                found = true;
                break;
            }
        }
        if (!found) {
            this.active.addElement(new Bounds(left, this.currentRow, width, 1));
        }
    }
    
    public void setExtra(final Matrix2D extra) {
        this.extra = extra;
    }
    
    /**
     * Leaves currentRow and extra unchanged.
     */
    public void clear() {
        this.completed.clear();
        this.active.clear();
    }
    
    public Matrix2D getExtra() {
        return this.extra;
    }
    
    public final void advanceRow() {
        ++this.currentRow;
        // Walks backwards so that remove(i) does not shift entries that have not been checked yet.
        for (int i = this.active.size() - 1; i >= 0; --i) {
            final Bounds bounds = (Bounds)this.active.elementAt(i);
            // A span closes only after a whole row passes without extending it. For example, top 0
            // and height 1 stays open at row 1 because 1<1 is false, and moves to completed at row
            // 2.
            if (bounds.top + bounds.height < this.currentRow) {
                this.active.remove(i);
                this.completed.addElement(bounds);
            }
        }
    }
    
    public final void flushActive() {
        for (int i = 0; i < this.active.size(); ++i) {
            final Bounds bounds = (Bounds)this.active.elementAt(i);
            // The i-- cancels the loop's ++i, so index 0 is read again each time. The loop empties
            // active in its original order.
            this.active.remove(i--);
            this.completed.addElement(bounds);
        }
    }
    
    /**
     * Returns the live vector itself, so callers' changes affect this layout.
     */
    public Vector getCompleted() {
        return this.completed;
    }
}
