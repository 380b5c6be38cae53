/*
 * Reads the Count value of its context through the inherited evaluator at construction; with no
 * context, count stays 0.
 */
package unnamed;

public class CountedWidget extends NameTreeBase {
    private int count;

    public CountedWidget(ColorSpace documentSource, SyncHashTable syncHashTable) {
        super(documentSource, syncHashTable);
        if (context != null) {
            this.count = evaluator.getInt(this.context, "Count");
        }
    }

    public void dispose() {}
}
