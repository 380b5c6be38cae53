/*
 * Holds parsed objects in a concurrent table keyed by CellRef2 references, loads missing entries
 * on demand from an optional ObjectSource, and follows reference chains until it reaches a value
 * that is not a reference. Every typed getter goes through getValue, which reads one SyncHashTable
 * entry and resolves it through resolve. A caller therefore gets the same answer whether the entry
 * is stored inline or behind references. NodeView and IccBasedColorSpace wrappers are built lazily and
 * cached, so repeated lookups return the same instance. Lookups made before setSource see only
 * what is already in the table, and dispose tears down the registry entries, cache, table and
 * source in that order.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class ColorSpace {
    /**
     * Maps each CellRef2 to its value, which may itself be another CellRef2; resolve reads it
     * again after a successful loadObject.
     */
    private ConcurrentHashMap objects;
    /**
     * Caches the IccBasedColorSpace wrappers built by getList, keyed by the reference they were resolved
     * from.
     */
    private ConcurrentHashMap wrappers;
    /**
     * Null until setSource is called; while it is null, findRecord returns null and resolve never
     * loads anything.
     */
    private ObjectSource source;
    private boolean lenient;
    /**
     * Set by seal and never cleared by this class.
     */
    private boolean sealed;
    /**
     * Shared instance from MemoryManager.getInstance(); setSource registers each non-null source
     * with it, and dispose calls removeAllFor with this object.
     */
    public MemoryManager registry;
    /**
     * Public and never assigned here; getRoot returns whatever a caller stored, or null.
     */
    public CryptoAlgorithm root;
    public TempFileCleaner cache;
    private ParseContext2 context;
    private DocumentHost owner;

    public ColorSpace(DocumentHost owner) {
        this.objects = new ConcurrentHashMap(1024);
        this.wrappers = new ConcurrentHashMap(256);
        this.lenient = false;
        this.sealed = false;
        this.registry = MemoryManager.getInstance();
        this.cache = new TempFileCleaner();
        this.owner = owner;
    }

    public PdfTrailer findRecord(long offset) {
        if (this.source == null) {
            return null;
        }
        return this.source.readAt(offset);
    }

    public void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    /**
     * Returns null for a null table, a missing key or a reference that cannot be resolved. A
     * reference is followed through every hop, so an entry pointing to A, where A points to B and
     * B holds 7, yields 7.
     */
    public Object getValue(SyncHashTable dict, String key) {
        if (dict == null) {
            return null;
        }
        Object val = dict.get(key);
        if (val == null) {
            return null;
        }
        if (val instanceof CellRef2) {
            val = resolve((CellRef2) val);
        }
        return val;
    }

    /**
     * The value comes first and the key second, and an existing entry for ref is replaced.
     * ConcurrentHashMap rejects nulls, so neither argument may be null.
     */
    public void putValue(Object val, CellRef2 ref) {
        this.objects.put(ref, val);
    }

    public void setSource(ObjectSource source) {
        this.source = source;
        if (this.source != null) {
            this.registry.addCleaner(this.source);
        }
    }

    public void setContext(ParseContext2 context) {
        this.context = context;
    }

    public Number getNumber(SyncHashTable dict, String key) {
        Object val = getValue(dict, key);
        if (val instanceof Number) {
            return (Number) val;
        }
        return null;
    }


    /**
     * Missing and non-numeric entries both give 0.0f, so a stored zero cannot be told apart from
     * an absent key.
     */
    public float getFloat(SyncHashTable dict, String key) {
        Number num = getNumber(dict, key);
        if (num != null) {
            return num.floatValue();
        }
        return 0.0f;
    }

    /**
     * intValue truncates fractions, so a stored Double of 3.9 becomes 3.
     */
    public int getInt(SyncHashTable dict, String key) {
        Number num = getNumber(dict, key);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    /**
     * Entries registered for this object are removed first, then the cache and the object table
     * are cleared, then the source is disposed. The final DisposableRegistry.dispose() is a static
     * call and is not tied to this instance.
     */
    public void dispose() {
        if (this.registry != null) {
            this.registry.removeAllFor(this);
        }
        if (this.cache != null) {
            this.cache.dispose();
        }
        if (this.objects != null) {
            this.objects.clear();
        }
        if (this.source != null) {
            this.source.dispose();
        }
        DisposableRegistry.dispose();
    }

    public long getLong(SyncHashTable dict, String string) {
        Number num = getNumber(dict, string);
        if (num != null) {
            return num.longValue();
        }
        return 0L;
    }

    /**
     * Each pass looks the reference up, asks the source to load it if it is absent and looks
     * again, then follows the value if it is another reference. Example: A maps to B, and B is
     * absent until loadObject(B) returns true and B then maps to 5; the loop visits A, then B, and
     * returns 5. If any hop stays absent, the result is null.
     */
    public Object resolve(CellRef2 ref) {
        Object value;
        while (true) {
            value = this.objects.get(ref);
            if (value == null && this.source != null &&
                    this.source.load(ref)) {
                value = this.objects.get(ref);
            }
            if (value == null || !(value instanceof CellRef2)) {
                break;
            }
            ref = (CellRef2) value;
        }
        return value;
    }

    public CryptoAlgorithm getRoot() {
        return this.root;
    }

    /**
     * Only EscapedName values yield a string; a plain String entry gives null.
     */
    public String getString(SyncHashTable dict, String key) {
        Object val = getValue(dict, key);
        if (val != null && (val instanceof EscapedName)) {
            return ((EscapedName) val).getName();
        }
        return null;
    }

    /**
     * Only a PdfStream result is wrapped and cached. Any other result returns null and is
     * resolved again on the next call.
     */
    public IccBasedColorSpace getList(CellRef2 key) {
        IccBasedColorSpace list = (IccBasedColorSpace) this.wrappers.get(key);
        if (list == null) {
            Object obj = resolve(key);
            if (obj instanceof PdfStream) {
                list = new IccBasedColorSpace(this, (PdfStream) obj);
                this.wrappers.put(key, list);
            }
        }
        return list;
    }

    public void seal() {
        this.sealed = true;
    }

    /**
     * Walks the chain like resolve but stops early at an existing NodeView. When the chain ends in
     * a SyncHashTable, the wrapper replaces the table under the last key reached. For A to B to
     * table, the NodeView is stored under B, and a later call with A follows to B and returns that
     * same instance.
     */
    public NodeView resolveNode(CellRef2 key) {
        Object obj;
        while (true) {
            obj = this.objects.get(key);
            if (obj == null && this.source != null &&
                    this.source.load(key)) {
                obj = this.objects.get(key);
            }
            if (obj == null) {
                return null;
            }
            if (obj instanceof NodeView) {
                return (NodeView) obj;
            }
            if (!(obj instanceof CellRef2)) {
                break;
            }
            key = (CellRef2) obj;
        }
        if (obj instanceof SyncHashTable) {
            NodeView group = new NodeView(this, (SyncHashTable) obj);
            putValue(group, key);
            return group;
        }
        return null;
    }

    /**
     * A Vector result is merged into a new table from its Map items in order: later items
     * overwrite earlier keys and non-Map items are skipped. An empty Vector gives an empty table,
     * not null.
     */
    public SyncHashTable getMap(SyncHashTable dict, String key) {
        Object val = getValue(dict, key);
        if (val instanceof SyncHashTable) {
            return (SyncHashTable) val;
        }
        if (val instanceof Vector) {
            Vector data = (Vector) val;
            SyncHashTable map = new SyncHashTable();
            Enumeration elements = data.elements();
            while (elements.hasMoreElements()) {
                Object item = elements.nextElement();
                if (item instanceof Map) {
                    map.putAll((Map) item);
                }
            }
            return map;
        }
        return null;
    }

    public boolean isSealed() {
        return this.sealed;
    }

    /**
     * The value is cast to Vector without a type check, so any other resolved type throws
     * ClassCastException.
     */
    public PointRect getSequence(SyncHashTable dictionary, String key) {
        Vector vector = (Vector) getValue(dictionary, key);
        if (vector != null) {
            return new SequenceWrapper(vector).toPointRect();
        }
        return null;
    }

    public DocumentHost getOwner() {
        return this.owner;
    }

    /**
     * A SyncHashTable found directly in the table is wrapped and written back into that same table
     * under key, so later calls return the wrapper. References go through resolveNode instead,
     * which caches in objects.
     */
    public NodeView getNodeAt(SyncHashTable table, String key) {
        if (table == null) {
            return null;
        }
        Object object = table.get(key);
        if (object == null) {
            return null;
        }
        if (object instanceof NodeView) {
            return (NodeView) object;
        }
        if (object instanceof CellRef2) {
            return resolveNode((CellRef2) object);
        }
        if (object instanceof SyncHashTable) {
            NodeView group = new NodeView(this, (SyncHashTable) object);
            table.put(key, group);
            return group;
        }
        return null;
    }

    /**
     * Returns the last reference in the chain, not the value. Example: key maps to A, A to B, and
     * B to 5; the loop sets ref to A, then B, and returns B. An entry that is not a reference
     * gives null, and a chain whose next hop is absent returns the reference that failed to
     * resolve.
     */
    public CellRef2 getReference(SyncHashTable dictionary, String key) {
        Object val;
        CellRef2 ref = null;
        if (dictionary != null && (val = dictionary.get(key)) != null) {
            while (val != null && (val instanceof CellRef2)) {
                ref = (CellRef2) val;
                val = this.objects.get(ref);
                if (val == null && this.source != null &&
                        this.source.load(ref)) {
                    val = this.objects.get(ref);
                }
            }
        }
        return ref;
    }

    /**
     * Input that is not a reference, including null, is returned unchanged.
     */
    public Object resolveValue(Object object) {
        if (object instanceof CellRef2) {
            return resolve((CellRef2) object);
        }
        return object;
    }
}
