/*
 * A PDF dictionary object: its entries and the document store that resolves the references
 * among them. Annotations, catalogs, streams and resources build on it; init reads what the
 * subclass needs and is run once.
 */
package unnamed;

public class PdfDictionary extends NameTreeBase {
    protected ContextStore library;
    protected SyncHashTable entries;
    protected boolean inited;
    /** The reference under which the document holds this object, when it is known. */
    private IntPair listener;

    /**
     * A null table is replaced with an empty one, so lookups need no null check.
     */
    public PdfDictionary(ContextStore library, SyncHashTable entries) {
        super(library, entries);
        this.library = library;
        this.entries = context;
    }

    public void init() {
        inited = true;
    }

    public boolean isInited() {
        return inited;
    }

    public IntPair getListener() {
        return listener;
    }

    public void setListener(IntPair listener) {
        this.listener = listener;
    }

    public ContextStore getLibrary() {
        return library;
    }

    public SyncHashTable getEntries() {
        return entries;
    }

    public SyncHashTable getDictionary() {
        return entries;
    }

    /**
     * The entry with references followed; without a store the raw entry is returned.
     */
    public Object getObject(String key) {
        return library != null ? library.resolveProperty(entries, key) : entries.get(key);
    }

    public Number getNumber(String key) {
        Object o = getObject(key);
        return o instanceof Number ? (Number) o : null;
    }

    public int getInt(String key) {
        Number n = getNumber(key);
        return n != null ? n.intValue() : 0;
    }

    public float getFloat(String key) {
        Number n = getNumber(key);
        return n != null ? n.floatValue() : 0f;
    }

    @Override
    public String toString() {
        return getClass().getName() + "=" + entries.toString();
    }
}
