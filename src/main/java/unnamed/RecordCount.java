package unnamed;

/**
 * Reads the "Count" entry from its entries when they exist; otherwise count stays 0.
 */
public class RecordCount extends PdfDictionary {
    private int count;

    public RecordCount(ContextStore context, SyncHashTable profile) {
        super(context, profile);
        if (this.entries != null) {
            this.count = library.getInt(this.entries, "Count");
        }

    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    public void dispose() {
    }
}
