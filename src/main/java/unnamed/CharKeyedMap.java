/*
 * Chained hash map that keeps the null key in a separate entry, uses power-of-two bucket arrays
 * and works to a 0.75 load factor. Keys are spread by hash() and placed with hash & (length - 1).
 * put() doubles the table once the size before the insert exceeds threshold, while putAll() sizes
 * the table first through ensureCapacity(). The package-private hooks newEntry, insertEntry,
 * entryAccessed, entryRemoved and init are called at fixed points so a subclass can track entries.
 * Iteration and the key, value and entry views are handed to helper classes that receive this map.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CharKeyedMap extends AbstractMap
   implements Serializable, Cloneable, Map
{
   private static final long serialVersionUID = 362498820763181265L;
   /**
    * Shared placeholder of length two for empty maps; because threshold is -1, the first put()
    * always doubles it into a new four-bucket table.
    */
   private static final Map.Entry[] EMPTY_TABLE = new HashEntry2[2];
   /**
    * Declares loadFactor as the only serialized field; writeObject always writes 0.75 and
    * readObject ignores it.
    */
   private static final ObjectStreamField[] serialPersistentFields = new ObjectStreamField[] {
       new ObjectStreamField("loadFactor", Float.TYPE)};
   /**
    * Incremented by put, remove, clear and the null-key paths when the structure changes; putValue
    * leaves it alone.
    */
   transient int modCount;
   transient int size;
   /**
    * The single null-key entry, with hash 0; it counts toward size but never sits in a bucket.
    */
   transient HashEntry2 nullEntry;
   private transient Set keySetView;
   private transient Set entrySetView;
   private transient Collection valuesView;
   /**
    * Always a power of two in length, so hash & (length - 1) selects a bucket.
    */
   transient HashEntry2[] table;
   /**
    * Size above which the next put doubles the table: three quarters of the capacity, or -1 while
    * the shared empty table is in place.
    */
   private transient int threshold;

   /**
    * Creates nullEntry on first use; returns the previous value, or null if there was none.
    */
   private Object putNullKey(Object newValue)
   {
      HashEntry2 entry = nullEntry;
      Object oldValue;
      if(entry == null)
      {
         setNullEntry(newValue);
         size++;
         modCount++;
         oldValue = null;
      } 
      else
      {
         entryAccessed(entry);
         oldValue = entry.value;
         entry.value = newValue;
      }
      return oldValue;
   }


   /**
    * Insert-or-replace used by clone and deserialization. It never resizes, never changes modCount
    * and skips entryAccessed, so the table must already be sized.
    */
   private void putValue(Object key, Object value)
   {
      if(key != null)
      {
         int hash = hash(key.hashCode());
         HashEntry2 table[] = this.table;
         int idx = hash & table.length - 1;
         HashEntry2 head = table[idx];
         for(HashEntry2 entry = head; entry != null; entry = entry.next)
         {
            if(entry.hash == hash && key.equals(entry.key))
            {
               entry.value = value;
               return;
            }
         }
         table[idx] = newEntry(key, value, hash, head);
         size++;
      } else
      {
         HashEntry2 entry = nullEntry;
         if(entry == null)
         {
            nullEntry = newEntry(null, value, 0, null);
            size++;
         } else
         {
            entry.value = value;
         }
      }
   }

   /**
    * Returns the doubled table, which newTable has already stored in this.table; at 2^30 buckets
    * it returns the old table unchanged.
    */
   private HashEntry2[] doubleTable()
   {
      HashEntry2 table[] = this.table;
      int oldCapacity = table.length;
      if(oldCapacity == 0x40000000)
         return table;
      int newCapacity = oldCapacity << 1;
      HashEntry2 newTable[] = newTable(newCapacity);
      if(size == 0)
      {
         return newTable;
      } else
      {
         for(int i = 0; i < oldCapacity; i++)
         {
            HashEntry2 head = table[i];
            if(head != null)
            {
               // split the bucket into the low and high halves of the new table
               int lastIdx = head.hash & oldCapacity;
               // The new mask has one more bit, so an entry in old bucket i moves to i or i +
               // oldCapacity; for example, oldCapacity 4 and hash 6 give bucket 2 | 4 = 6.
               newTable[i | lastIdx] = head;
               HashEntry2 lastRun = head;
               HashEntry2 prev = null;
               HashEntry2 next;
               for(HashEntry2 e = head.next; e != null; e = next)
               {
                  int newIdx = e.hash & oldCapacity;
                  if(newIdx != lastIdx)
                  {
                     if(prev == null)
                        newTable[i | newIdx] = e;
                     else
                        prev.next = e;
                  } else
                  {
                     lastRun = prev;
                     newIdx = lastIdx;
                  }
                  next = e.next;
                  lastIdx = newIdx;
                  prev = lastRun;
                  lastRun = e;
               }

               if(prev != null)
                  prev.next = null;
            }
         }

         return newTable;
      }
   }

   /**
    * Clears nullEntry, bumps modCount, calls entryRemoved and returns the old value, or null if
    * there was none.
    */
   private Object removeNullEntry()
   {
      HashEntry2 entry = nullEntry;
      Object obj;
      if(entry == null)
      {
         obj = null;
      } else
      {
         nullEntry = null;
         modCount++;
         size--;
         entryRemoved(entry);
         obj = entry.value;
      }
      return obj;
   }

   /**
    * True only if the key is present and its value matches under the null-safe equals; a null
    * cvalue matches only a null value.
    */
   final boolean containsEntry(Object ckey, Object cvalue)
   {
      boolean flag;
      if(ckey == null)
      {
         HashEntry2 entry = nullEntry;
         if(entry == null || !equals(cvalue, entry.value))
            flag = false;
         else
            flag = true;
      } else
      {
         int hash = hash(ckey.hashCode());
         HashEntry2 table[] = this.table;
         int idx = hash & table.length - 1;
         HashEntry2 entry = table[idx];
         while(entry != null) 
         {
            if(entry.hash == hash && ckey.equals(entry.key))
               return equals(cvalue, entry.value);
            entry = entry.next;
         }
         flag = false;
      }
      return flag;
   }

   /**
    * Removes only when both key and value match; a matching key with a different value ends the
    * search and leaves the map unchanged.
    */
   final boolean removeEntry(Object ckey, Object cvalue)
   {
      if(ckey == null)
      {
         boolean flag;
         HashEntry2 entry1 = nullEntry;
         if(entry1 == null || !equals(cvalue, entry1.value))
         {
            flag = false;
         } else
         {
            nullEntry = null;
            modCount++;
            size--;
            entryRemoved(entry1);
            flag = true;
         }
         return flag;
      }
      int hash = hash(ckey.hashCode());
      HashEntry2 table[] = this.table;
      int idx = hash & table.length - 1;
      HashEntry2 prev = null;
      for(HashEntry2 entry = table[idx]; entry != null; entry = entry.next)
         if(entry.hash == hash && ckey.equals(entry.key))
         {
            if(!equals(cvalue, entry.value))
               return false;
            if(prev == null)
               table[idx] = entry.next;
            else
               prev.next = entry.next;
            modCount++;
            size--;
            entryRemoved(entry);
            return true;
         } else
         {
            prev = entry;
         }

      return false;
   }

   /**
    * Sizes for minCapacity entries plus 50% headroom, rounded up to a power of two; for example,
    * 10 gives 15 and then 16 buckets. It never shrinks the table.
    */
   private void ensureCapacity(int minCapacity)
   {
      int newCapacity = roundUpPow2(capacityFor(minCapacity));
      HashEntry2 table[] = this.table;
      int oldCapacity = table.length;
      if(newCapacity <= oldCapacity)
         return;
      // A target of exactly twice the current capacity reuses doubleTable; a larger target
      // rehashes each entry into the new table.
      if(newCapacity == oldCapacity << 1)
         doubleTable();
      else
      {
         HashEntry2 newTable[] = newTable(newCapacity);
         // newTable has already replaced this.table, so an empty map needs no rehash.
         if(size == 0)
         {
            return;
         }
         int mask = newTable.length - 1;
         for(int j = 0; j < oldCapacity; j++)
         {
            for(HashEntry2 e = table[j]; e != null;)
            {
               HashEntry2 next = e.next;
               int i = e.hash & mask;
               e.next = newTable[i];
               newTable[i] = e;
               e = next;
            }

         }

      }
   }

   /**
    * Identical references, including two nulls, are equal; a null first argument equals nothing
    * else.
    */
   static boolean equals(Object key1, Object key2)
   {
      boolean equal;
      if(key1 == key2)
         equal = true;
      else
      if(key1 == null)
         equal = false;
      else
         equal = key1.equals(key2);
      return equal;
   }

   /**
    * Adds half for headroom, so 100 becomes 150; if either of the top two bits is set, the result
    * is capped at 2^30.
    */
   static int capacityFor(int proposed)
   {
      int adjProposed = proposed + (proposed >> 1);
      return (adjProposed & 0xc0000000) == 0 ? adjProposed : 0x40000000;
   }

   /**
    * Installs the new array and sets threshold to three quarters of its size; for example, 16
    * gives 8 + 4 = 12.
    */
   private HashEntry2[] newTable(int size)
   {
      HashEntry2 newTable[] = new HashEntry2[size];
      threshold = (size >> 1) + (size >> 2);
      return table = newTable;
   }

   /**
    * Folds high bits of hashCode into the low ones so small masks still use them; get() and
    * containsKey() repeat this formula inline and must stay identical to it.
    */
   private static int hash(int key)
   {
      return (key = key >>> 20 ^ key >>> 12 ^ key) >>> 4 ^ (key >>> 7 ^ key);
   }

   /**
    * Smallest power of two that is at least i, so 15 gives 16; the first decrement keeps exact
    * powers such as 16 unchanged.
    */
   private static int roundUpPow2(int i)
   {
      i--;
      i |= i >>> 1;
      i |= i >>> 2;
      i |= i >>> 4;
      i |= i >>> 8;
      i |= i >>> 16;
      return i + 1;
   }

   /**
    * Reads back what writeObject wrote. The capacity is clamped to 4..2^30 and rounded to a power
    * of two, then that many key/value pairs as the stored size are added through putValue. A
    * negative capacity or size throws InvalidObjectException.
    */
   private void readObject(ObjectInputStream in)
       throws IOException, ClassNotFoundException
   {
      int capacity;
      int size;
      in.defaultReadObject();
      capacity = in.readInt();
      if(capacity < 0)
         throw new InvalidObjectException((new StringBuilder()).append("Capacity: ").append(capacity).toString());
      newTable(capacity >= 4 ? capacity <= 0x40000000 ? roundUpPow2(capacity) : 0x40000000 : 4);
      size = in.readInt();
      if(size < 0)
         throw new InvalidObjectException((new StringBuilder()).append("Size: ").append(size).toString());
      init();
      for(int i = 0; i < size; i++)
         putValue(in.readObject(), in.readObject());
   }

   /**
    * Writes loadFactor, the table length, the size and then each key followed by its value, in the
    * same order readObject reads them.
    */
   private void writeObject(ObjectOutputStream out)
       throws IOException
   {
      java.io.ObjectOutputStream.PutField fields = out.putFields();
      fields.put("loadFactor", 0.75F);
      out.writeFields();
      out.writeInt(table.length);
      out.writeInt(size);
      Entry entry;
      for(Iterator iterator = entrySet().iterator(); iterator.hasNext(); out.writeObject(entry.getValue()))
      {
         entry = (Entry)iterator.next();
         out.writeObject(entry.getKey());
      }

   }

   Iterator keyIterator()
   {
      return new KeyIterator2(this);
   }

   Iterator valueIterator()
   {
      return new ValueIterator(this);
   }

   Iterator entryIterator()
   {
      return new EntryIterator(this);
   }

   /**
    * Hooks a subclass can override; putValue, and therefore clone and readObject, allocate through
    * newEntry, while put inserts through insertEntry.
    */
   HashEntry2 newEntry(Object key, Object value, int hash, HashEntry2 next)
   {
      return new HashEntry2(key, value, hash, next);
   }

   void insertEntry(Object key, Object value, int h, int i)
   {
      table[i] = new HashEntry2(key, value, h, table[i]);
   }

   /**
    * Called when put finds an existing key or putNullKey replaces the null-key value; it does
    * nothing here.
    */
   void entryAccessed(HashEntry2 entry)
   {
   }

   /**
    * Called after remove, removeEntry or removeNullEntry unlinks an entry, but not by clear; it
    * does nothing here.
    */
   void entryRemoved(HashEntry2 entry)
   {
   }

   /**
    * Called by clone and readObject before entries are added again; it does nothing here.
    */
   void init()
   {
   }

   /**
    * Keeps the current capacity; an already empty map is left as it is, so modCount does not
    * change.
    */
   @Override
   public void clear()
   {
      if(size != 0)
      {
         Arrays.fill(table, null);
         nullEntry = null;
         modCount++;
         size = 0;
      }
   }

   /**
    * After the shallow copy, the clone gets its own table of the same capacity, new views and
    * newly inserted entries, so the two maps share keys and values but no entry objects.
    */
   @Override
   public Object clone()
   {
      Object obj;
      CharKeyedMap result;
      try
      {
         obj = super.clone();
      }
      catch(CloneNotSupportedException e)
      {
         throw new AssertionError(e);
      }
      result = (CharKeyedMap)obj;
      result.newTable(table.length);
      result.nullEntry = null;
      result.size = 0;
      result.keySetView = null;
      result.entrySetView = null;
      result.valuesView = null;
      result.init();
      result.putAllEntries(this);
      return obj;
   }

   /**
    * Checks key references first, then the cached hash and equals; the null key is answered from
    * nullEntry alone.
    */
   @Override
   public boolean containsKey(Object ckey)
   {
      boolean flag;
      if(ckey == null)
      {
         flag = nullEntry != null;
      } else
      {
         int h = ckey.hashCode();
         h = h ^ (h >>> 20 ^ h >>> 12);
         h = h >>> 7 ^ h >>> 4 ^ h;
         HashEntry2 table[] = this.table;
         for(HashEntry2 e = table[h & table.length - 1]; e != null; e = e.next)
         {
            Object ekey = e.key;
            if(ekey == ckey || e.hash == h && ekey.equals(ckey))
               return true;
         }

         flag = false;
      }
      return flag;
   }

   /**
    * Scans every bucket and then the null-key entry; null is matched by reference and other values
    * through cvalue.equals.
    */
   @Override
   public boolean containsValue(Object cvalue)
   {
      HashEntry2 table[] = this.table;
      int size = table.length;
      if(cvalue == null)
      {
         for(int i = 0; i < size; i++)
         {
            for(HashEntry2 e = table[i]; e != null; e = e.next)
               if(e.value == null)
                  return true;
         }

         return nullEntry != null && nullEntry.value == null;
      }
      for(int i = 0; i < size; i++)
      {
         for(HashEntry2 e = table[i]; e != null; e = e.next)
            if(cvalue.equals(e.value))
               return true;
      }

      return nullEntry != null && cvalue.equals(nullEntry.value);
   }

   /**
    * Inserts through putValue, so this neither resizes nor calls entryAccessed.
    */
   final void putAllEntries(Map map)
   {
      Entry entry;
      for(Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); putValue(entry.getKey(), entry.getValue()))
         entry = (Entry)iterator.next();

   }

   /**
    * Created on first call and then cached; keySet() and values() work the same way.
    */
   @Override
   public Set entrySet()
   {
      Set set = entrySetView;
      if(set == null)
      {
         set = new EntrySetView(this);
         entrySetView = set;
      }
      return set;
   }

   /**
    * A missing key and a key mapped to null both return null.
    */
   @Override
   public Object get(Object ckey)
   {
      Object obj;
      if(ckey == null)
      {
         HashEntry2 entry1 = nullEntry;
         obj = entry1 == null ? null : entry1.value;
      } else
      {
         int h = ckey.hashCode();
         h = h ^ (h >>> 20 ^ h >>> 12);
         h = h >>> 7 ^ h >>> 4 ^ h;
         HashEntry2 table[] = this.table;
         for(HashEntry2 e = table[h & table.length - 1]; e != null; e = e.next)
         {
            Object ekey = e.key;
            if(ekey == ckey || e.hash == h && ekey.equals(ckey))
               return e.value;
         }

         obj = null;
      }
      return obj;
   }

   @Override
   public boolean isEmpty()
   {
      return size == 0;
   }

   @Override
   public Set keySet()
   {
      Set set = keySetView;
      if(set == null)
      {
         set = new CacheKeySet(this);
         keySetView = set;
      }
      return set;
   }

   /**
    * For a new key, it compares the size before the insert with threshold; with 16 buckets
    * (threshold 12), the 14th insert doubles the table to 32 and recomputes the bucket index
    * against the new mask.
    */
   @Override
   public Object put(Object key, Object value)
   {
      if(key != null)
      {
         int hash = hash(key.hashCode());
         HashEntry2 table[] = this.table;
         int idx = table.length - 1;
         int i = hash & idx;
         for(HashEntry2 entry = table[i]; entry != null; entry = entry.next)
            if(entry.hash == hash && entry.key.equals(key))
            {
               entryAccessed(entry);
               Object oldValue = entry.value;
               entry.value = value;
               return oldValue;
            }

         modCount++;
         int size = this.size;
         this.size = size + 1;
         int index;
         if(size > threshold)
            index = doubleTable().length - 1 & hash;
         else
            index = i;
         insertEntry(key, value, hash, index);
         return null;
      }
      return putNullKey(value);
   }

   /**
    * Sizes for map.size() entries before AbstractMap.putAll calls put for each one.
    */
   @Override
   public void putAll(Map map)
   {
      ensureCapacity(map.size());
      super.putAll(map);
   }

   void setNullEntry(Object value)
   {
      HashEntry2 hashentry2 = new HashEntry2(null, value, 0, null);
      nullEntry = hashentry2;
   }

   /**
    * Unlinks the first entry whose cached hash and key match and returns its value; a missing key
    * returns null and changes nothing.
    */
   @Override
   public Object remove(Object ckey)
   {
      Object obj;
      if(ckey == null)
      {
         obj = removeNullEntry();
      } else
      {
         int hash = hash(ckey.hashCode());
         HashEntry2 table[] = this.table;
         int idx = hash & table.length - 1;
         HashEntry2 entry = table[idx];
         for(HashEntry2 prev = null; entry != null; entry = entry.next)
         {
            if(entry.hash != hash || !entry.key.equals(ckey))
            {
               prev = entry;
               continue;
            }
            if(prev == null)
               table[idx] = entry.next;
            else
               prev.next = entry.next;
            modCount++;
            size--;
            entryRemoved(entry);
            return entry.value;
         }

         obj = null;
      }
      return obj;
   }

   @Override
   public int size()
   {
      return size;
   }

   @Override
   public Collection values()
   {
      Collection collection = valuesView;
      if(collection == null)
      {
         collection = new ValuesView(this);
         valuesView = collection;
      }
      return collection;
   }

   /**
    * No bucket array of its own is allocated until the first insertion.
    */
   public CharKeyedMap()
   {
      table = (HashEntry2[]) EMPTY_TABLE;
      threshold = -1;
   }

   /**
    * A negative capacity is rejected and 0 behaves like the no-argument constructor; any other
    * value is clamped to 4..2^30 and rounded up, so 10 gives 16.
    */
   public CharKeyedMap(int initialCapacity)
   {
      if(initialCapacity < 0)
      {
         throw new IllegalArgumentException((new StringBuilder("Capacity: ")).append(initialCapacity).toString());
      } else
      if(initialCapacity == 0)
      {
         table = (HashEntry2[]) EMPTY_TABLE;
         threshold = -1;
      } else
      {
         newTable(initialCapacity >= 4 ? initialCapacity <= 0x40000000 ? roundUpPow2(initialCapacity) : 0x40000000 : 4);
      }
   }

}
