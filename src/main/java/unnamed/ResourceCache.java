/*
 * Static cache of named records, held in four maps chosen by record type: single records for types
 * 1, 16 and 33, and per-name lists for type 12. registerAll files incoming records, and the
 * lookups return only records that still pass isFresh(1.0F), dropping stale ones as they go. Every
 * public method synchronizes on the class, so all four maps change under one lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ResourceCache
{

  private static final TreeMap listEntries = new TreeMap();
  private static final TreeMap blobRecordEntries  = new TreeMap();
  private static final TreeMap incRecordEntries  = new TreeMap();
  private static final TreeMap aRecordEntries  = new TreeMap();

  /**
   * Returns a new list of the fresh records stored under the name and removes the stale ones from
   * the cached list. The name itself is deleted once its list is empty. Fresh records stay cached,
   * and an unknown name gives an empty list.
   */
  public static final synchronized Collection drainValidLists(String aString)
  {
    List list = new ArrayList();
    if (listEntries.containsKey(aString))
    {
      List list1 = new ArrayList();
      List list2 = (List)listEntries.get(aString);
      for (Iterator iterator = list2.iterator(); iterator.hasNext();)
      {
        StringRecord2 stringRecord2 = (StringRecord2)iterator.next();
        if (stringRecord2.isFresh(1.0F))
        {
          list.add(stringRecord2);
        }
        else
        {
          list1.add(stringRecord2);
        }
      }

      list2.removeAll(list1);
      if (list2.size() <= 0)
      {
        listEntries.remove(aString);
      }
    }
    return list;
  }

  public static final synchronized KeyValueRecord getBlobRecordByName(String aString)
  {
    return (KeyValueRecord)getValidEntry(blobRecordEntries, aString);
  }

  public static final synchronized SrvRecord getIncRecordByName(String aString)
  {
    return (SrvRecord)getValidEntry(incRecordEntries, aString);
  }

  public static final synchronized ARecord getARecordByName(String aString)
  {
    return (ARecord)getValidEntry(aRecordEntries, aString);
  }

  /**
   * Scans in name order and returns the first record whose target equals the given record's name,
   * without a freshness check; returns null when none match.
   */
  public static final synchronized SrvRecord findIncRecordByTarget(ARecord aARecord)
  {
    Iterator iterator = incRecordEntries.entrySet().iterator();
    while (iterator.hasNext()) 
    {
      Map.Entry map_entry = (Map.Entry)iterator.next();
      SrvRecord incRecord = (SrvRecord)map_entry.getValue();
      if (incRecord.getTarget().equals(aARecord.getName()))
      {
        return incRecord;
      }
    }

    return null;
  }

  /**
   * Called only from synchronized methods, which guard the map it may change. A stale entry is
   * removed here, so later lookups miss it straight away.
   */
  private static final TaggedRecord getValidEntry(TreeMap aTreeMap, String aString)
  {
    if (aTreeMap.containsKey(aString))
    {
      TaggedRecord taggedRecord = (TaggedRecord)aTreeMap.get(aString);
      if (taggedRecord.isFresh(1.0F))
      {
        return taggedRecord;
      }

      aTreeMap.remove(aString);

    }
    return null;
  }

  public static final synchronized void clear()
  {
    listEntries.clear();
    blobRecordEntries.clear();
    incRecordEntries.clear();
    aRecordEntries.clear();
  }
  
  /**
   * A null collection does nothing, and each element must be a TaggedRecord. For types 1, 16 and
   * 33, a record replaces any earlier one of the same name, and other types are ignored. A null
   * name makes the TreeMap throw NullPointerException.
   */
  public static final synchronized void registerAll(Collection aCollection)
  {
    if (aCollection != null)
    {
      Iterator aIterator = aCollection.iterator();

      while (aIterator.hasNext()) 
      {
        TaggedRecord aTagged = (TaggedRecord)aIterator.next();
        String s = aTagged.getName();
        switch (aTagged.getType())
        {
          case 1:
            aRecordEntries.put(s, (ARecord)aTagged);
            break;

          case 12:
            // Type 12 records are kept in a list per name; one with the same key is replaced.
            if (listEntries.containsKey(s))
            {
              List list1 = (List)listEntries.get(s);
              for (int i = 0; i < list1.size(); i++)
              {
                if (((StringRecord2)list1.get(i)).getText().equals(((StringRecord2)aTagged).getText()))
                {
                  list1.remove(i);
                  break;
                }
              }

              list1.add((StringRecord2)aTagged);
            }
            else
            {
              List list2 = new ArrayList();
              list2.add((StringRecord2)aTagged);
              listEntries.put(s, list2);
            }
            break;

          case 16:
            blobRecordEntries.put(s, (KeyValueRecord)aTagged);
            break;

          case 33:
            incRecordEntries.put(s, (SrvRecord)aTagged);
            break;

          default:
            break;
        }

      }
    }
  }
}
