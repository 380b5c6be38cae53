/*
 * Maps IntPair references to values and resolves dictionary entries through that map; on a miss, a
 * set page source is asked to load the reference, and the map is read again. Raw dictionaries met
 * during lookups are wrapped in DictRef objects and stored back, so later calls get the same
 * wrapper. PdfStream targets are wrapped as IccBasedColorSpace in a separate cache. The ColorSpace
 * overrides route the inherited evaluator's lookups, stores and record searches to these methods,
 * and dispose releases the cache, map and page source.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the object map of a document and resolves references through it,
 * loading missing objects from the page source when one is set.
 */  
public class ContextStore extends ColorSpace {
    private ObjectSource pageSource;

    /**
     * As a ConcurrentHashMap it rejects null keys and values, so storeValue and every lookup need
     * non-null arguments.
     */
    private ConcurrentHashMap objectMap = new ConcurrentHashMap(1024);
    /**
     * Holds only IccBasedColorSpace wrappers made by getWrapper, keyed by the reference they were
     * resolved from.
     */
    private ConcurrentHashMap wrapperCache = new ConcurrentHashMap(256);

    private boolean readOnly = false;
    private boolean closed = false;
    public MemoryManager listenerRegistry = MemoryManager.getInstance();
    public FileCache cacheManager = new FileCache();
    public FormatValue rootNode;
    private DocumentHost host;
    private Catalog resolver;

    public ContextStore(DocumentHost host) {
      super(host);
      this.host = host;
    }

    /**
     * Without a page source this returns null; otherwise the offset read is delegated to the
     * source.
     */
    public PdfTrailer findPage(long nFilePos){ return pageSource==null? null : pageSource.readAt(nFilePos); }

    public FormatValue getRootNode(){return rootNode;}

    public void markClosed(){closed = true;}

    public boolean isClosed() {return closed;}

    public DocumentHost getHost(){return this.host;}

    public void setReadOnly(boolean ro){readOnly = ro;}

    /**
     * Only a top-level IntPair is followed; other values, including containers that hold
     * references, come back as stored. A null dict or absent key gives null.
     */
    public Object resolveProperty(SyncHashTable dict, String s) {
    if(dict == null) {
        return null;
    }
    Object obj = dict.get(s);
    if(obj == null) {
            return null;
    }
    if (obj instanceof IntPair) {
            return resolveReference((IntPair) obj);
        }
        return obj;
    }


    /**
     * Overwrites any earlier value for ref; putValue and the DictRef wrapping in getDictionaryRef
     * both write through here.
     */
    public void storeValue(Object obj, IntPair ref) {
    objectMap.put(ref, obj);
    }

    public void setPageSource(ObjectSource source){
        pageSource = source;
        // A null source is stored but not registered with the memory manager.
        if(pageSource!= null) listenerRegistry.addCleaner(pageSource);
    }

    public void setResolver(Catalog resolver){this.resolver=resolver;}
    

    /**
     * A missing key or a non-Number value gives 0, so callers cannot tell absence from a stored
     * zero.
     */
    public float getFloat(SyncHashTable dict, String s) {
    Number number = getNumber(dict, s);
    return number != null ? number.floatValue() : 0;
    }

    public int getInt(SyncHashTable dict, String s) {
    Number number = getNumber(dict, s);
    return number != null ? number.intValue() : 0;
    }

    public long getLong(SyncHashTable dict, String s) {
    Number number = getNumber(dict, s);
    return number != null ? number.longValue() : 0L;
    }

    public Number getNumber(SyncHashTable dict, String s) {

    Object obj = resolveProperty(dict, s);
        return obj instanceof Number ? (Number) obj : null;

    }

    /* Returns the property value as a name, or null. */
    public String getNameProperty(SyncHashTable dict, String s) {
    Object obj = resolveProperty(dict, s);
    return obj != null && obj instanceof EncodedName ? ((EncodedName) obj).getName() : null;
    }

    /* Retrieves a dictionary reference from the object map if it exists.
    If the value in the object map is a dictionary not a reference,
    creates a reference around it and places it in the object map.
    */
    public DictRef getDictionaryRef(IntPair ref) {
    Object obj = null;

    // A miss triggers one load attempt, after which the map is read again.
    obj = objectMap.get(ref);
    if (obj == null && pageSource != null && pageSource.load(ref))
        obj = objectMap.get(ref);

    if (obj == null) {
            return null;
        }

    if (obj instanceof DictRef) {
            return (DictRef) obj;
        }

    // A reference that points to another reference is followed by recursion.
    if (obj instanceof IntPair) {
            return getDictionaryRef((IntPair) obj);
        }

    // The raw dictionary in the map is replaced by its wrapper, so later calls for this ref return
    // the same DictRef.
    if (obj instanceof SyncHashTable) {
            SyncHashTable dict = (SyncHashTable) obj;
            DictRef oosObj = new DictRef(this, dict);
            storeValue(oosObj, ref);
            return oosObj;
        }

    // Any other type, such as a stream or a number, yields null.
    return null;

    }


    public Object resolveReference(IntPair ref) {

    Object obj;
       // Follows reference to reference until a non-reference or null; a cycle gives null.
       Set seen = new HashSet();
       while(true) {
            // With A mapped to B and B mapped back to A, the second visit to A fails the add and
            // returns null; A to B to a dictionary returns the dictionary.
            if(!seen.add(ref)) {
                return null;
            }
            obj = objectMap.get(ref);
            if(obj == null && pageSource != null && pageSource.load(ref)) {
              // the page source has read the object into the object map
                obj = objectMap.get(ref);
            }
        if(obj instanceof IntPair) {
                ref = (IntPair)obj;
        } else {
                return obj;
            }
        }
    }

    public IccBasedColorSpace getWrapper(IntPair ref) {
    // Only successful stream resolutions are cached; a null or non-stream result is resolved again
    // on every call.
    IccBasedColorSpace iccColorSpace = (IccBasedColorSpace) wrapperCache.get(ref);
        if(iccColorSpace == null) {
            Object obj = resolveReference(ref);
            if(obj instanceof PdfStream) {
                PdfStream stream = (PdfStream) obj;
                iccColorSpace = new IccBasedColorSpace(this, stream);
                wrapperCache.put(ref, iccColorSpace);
            }
        }
    return iccColorSpace;
    }

    public SyncHashTable getSubDictionary(SyncHashTable dict, String s) {
    Object obj = resolveProperty(dict, s);
    if(obj instanceof SyncHashTable) {
            return (SyncHashTable) obj;
        } else {
            SyncHashTable merged = null;
        // Dictionaries in the array are merged in order with putAll, so a key in a later
        // dictionary overwrites the same key from an earlier one. Elements that are not Maps,
        // including unresolved references, are skipped.
        if(obj instanceof Vector) {
                Vector vector = (Vector) obj;
                merged = new SyncHashTable();
                Enumeration iterator = vector.elements();
            while(iterator.hasMoreElements()) {
                    obj = iterator.nextElement();
                if(obj instanceof Map) {
                        merged.putAll((Map) obj);
                    }
                }

            }
            // Null when the value is absent or is neither a dictionary nor an array; the merged
            // table is built fresh on each call and never stored.
            return merged;
        }
    }



    /*
     * As a ColorSpace evaluator, for the page tree, functions and other readers built on one:
     * lookups go through this store's object map.
     */
    @Override
    public Object getValue(SyncHashTable dict, String key) {
        return resolveProperty(dict, key);
    }

    @Override
    public Object resolve(CellRef2 ref) {
        // References of other CellRef2 types fall back to the superclass lookup.
        return ref instanceof IntPair ? resolveReference((IntPair) ref) : super.resolve(ref);
    }

    @Override
    public Object resolveValue(Object object) {
        return resolveIfReference(object);
    }

    @Override
    public void putValue(Object val, CellRef2 ref) {
        if (ref instanceof IntPair) {
            storeValue(val, (IntPair) ref);
        } else {
            super.putValue(val, ref);
        }
    }

    @Override
    public PdfTrailer findRecord(long offset) {
        return findPage(offset);
    }

    @Override
    public NodeView resolveNode(CellRef2 key) {
        Object obj = resolve(key);
        // A new NodeView is built on every call; nothing is cached.
        if (obj instanceof SyncHashTable) {
            return new NodeView(this, (SyncHashTable) obj);
        }
        return obj instanceof NodeView ? (NodeView) obj : null;
    }

    public Object resolveIfReference(Object obj) {
    if (obj instanceof IntPair) {
            return resolveReference((IntPair) obj);
        } else {
            return obj;
        }
    }


    public PointRect getArrayProperty(SyncHashTable dict, String s) {
    // A value that is present but not a Vector makes this cast throw ClassCastException.
    Vector vector = (Vector) resolveProperty(dict, s);
    return vector != null ? new SequenceWrapper(vector).toPointRect() : null;
    }

        /* Returns the property value as a dictionary reference:
        -- If the value is a dictionary reference, return it
        -- If the value is a pair reference, resolve it
        -- If the value is a dictionary, wrap it and store the wrapper under the key
        */
    public DictRef getDictionaryValue(SyncHashTable dict, String s) {
    Object obj  = null;
        if (dict == null) {
            return null;
        }

        obj = dict.get(s);
        if (obj == null) {
            return null;
        }
        if (obj instanceof DictRef) {
            return (DictRef) obj;
        }
        if (obj instanceof IntPair) {
            return getDictionaryRef((IntPair) obj);
        }
        if (obj instanceof SyncHashTable) {
            SyncHashTable inner = (SyncHashTable) obj;
            DictRef oosObj = new DictRef(this, inner);
            // Unlike getDictionaryRef, the wrapper goes into the caller's dictionary, not the
            // object map.
            dict.put(s, oosObj);
            return oosObj;
        }

        return null;



    }

  /**
   * Returns the last reference in the chain, not the value it points to. With dict[s] = A, A
   * mapped to B and B mapped to a dictionary, the result is B. A non-reference entry gives null,
   * and a cycle stops at the reference just before the repeat.
   */
  public IntPair resolveChain(SyncHashTable dict, String s)
  {
    IntPair ref = null;

      if (dict != null)  {
          Object obj = dict.get(s);
          if (obj != null) {
          Set seen = new HashSet();
          while (obj != null && obj instanceof IntPair && seen.add(obj)) {
              ref = (IntPair)obj;
              obj = objectMap.get(ref);
              if (obj == null && pageSource != null && pageSource.load(ref))
                  obj = objectMap.get(ref);
              }
          }
      }

    return ref;
  }

    public void dispose() {


        // The store is unregistered first, then the cache is disposed, the map emptied and the
        // page source disposed. The pageSource field stays set, and closed is not changed here.
        if (null != listenerRegistry) listenerRegistry.unregister(this);

        if (null != cacheManager)  cacheManager.dispose();

        if (null != objectMap)  objectMap.clear();

        if (null != pageSource) pageSource.dispose();

        Disposer.dispose();
    }



}
