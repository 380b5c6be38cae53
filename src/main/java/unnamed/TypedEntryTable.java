/*
 * Holds a fixed type byte, an ordered list that mixes NamedList, ExportOptions and Integer zero
 * entries, and a separate map that callers fill through getMappings.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class TypedEntryTable
{

   private final byte type;
   private final Vector entries = new Vector();
   private final HashMap mappings = new HashMap();
   
   public Iterator getIterator()
   {  return entries.iterator();
   }
   
   public TypedEntryTable(byte type)
   {
      this.type = type;
   }
   
   public void addNamedList(NamedList list)
   {  entries.add(list);
   }
   
   public byte getType()
   {  return type;
   }
   
   public void addEntry(ExportOptions entry)
   {  entries.add(entry);
   }
   
   public void addZeroIndex()
   {  entries.add(Integer.valueOf(0));
   }
   
   public HashMap getMappings()
   {  return mappings;
   }
}
