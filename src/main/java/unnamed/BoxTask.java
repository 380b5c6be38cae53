/*
 * Its process step logs its ID at level 6, indents the log by 4 unless the target is nested, and
 * appends boxData (null if never assigned) to the target's drawings.
 */
package unnamed;

class BoxTask extends TaskBase {
    Drawing boxData;
    final ReplayBuffer parent;

    BoxTask(ReplayBuffer diagramContext, ReplayBuffer root) {
        super(diagramContext, root);
        this.parent = diagramContext;
    }

    void process() {
        Log2.printf(6, ">>Box id=%d\n", Integer.valueOf(this.ID));
        if (!this.target.nested) {
            Log2.indent(6, 4);
        }
        this.target.drawings.add(this.boxData);
    }
}
