package unnamed;

/**
 * Reads the "Count" entry from its properties when they exist; otherwise count stays 0.
 */
public class RecordCount extends PropertyHolder {
    private int count;

    public RecordCount(ContextStore context, SyncHashTable profile) {
        super(context, profile);
        if (this.properties != null) {
            this.count = PdfUtils.getInt(this.properties, "Count");
        }

    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    public void dispose() {
    }
}
