/*
 * Reads the Count value of its context through the inherited reader at construction; with no
 * context, count stays 0.
 */
package unnamed;

public class CountedWidget extends ContextHolder3 {
    private int count;

    public CountedWidget(DocumentSource documentSource, SyncHashTable syncHashTable) {
        super(documentSource, syncHashTable);
        if (context != null) {
            this.count = reader.getInt(this.context, "Count");
        }
    }

    public void dispose() {}
}
