/*
 * Turns a subclass-built map of character indexes to SIDs into a name-to-SID map, taking each name
 * from chunks.chunks by its index. Subclasses also search sorted range tables through findRange.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public abstract class CharMapLookup
{
  private void addMapping(HashMap map, ChunkData chunks, int index, int sid)
  {
    String name;
    // Zero SIDs, indexes past the name list and null names are skipped; a repeated name keeps
    // whichever SID is put last.
    if ((0 != sid) && (index < chunks.chunks.size()) && (null != (name = (String)chunks.chunks.elementAt(index))))
    {
      map.put(name, new Integer(sid));
    }
  }

  abstract HashMap createCharMap();

  abstract int size();

  abstract int findCharIndex(char ch);

  abstract int readIndex(byte[] data, int offset) throws IOException;

  /**
   * Binary-searches for an exact range start, then scans the candidates between the last start
   * below chId and the first start above it. With starts {10,20,30} and ends {15,25,35}, chId 22
   * returns 1 and chId 17 returns -1; empty tables return -1.
   */
  protected final int findRange(char[] firstIntervals, char[] lastIntervals, int chId)
  {
    int res = 0;
    int low = 0;
    int high = firstIntervals.length - 1;
    int mid = low;
    int max = high;
    while (low <= high)
    {
      mid = (low + high) / 2;
      int midVal = 0xFFFF & firstIntervals[mid];
      if (midVal < chId) {
        low = mid + 1;
        res = mid;
      }
      else if (midVal > chId) {
        high = mid - 1;
        max = mid;
      }
      else {
        return mid;
      }
    }
    for (int i = res; i <= max; i++)
    {
      int midVal = 0xFFFF & firstIntervals[i];
      int prev = 0xFFFF & lastIntervals[i];
      if ((midVal <= chId) && (chId <= prev))
      {
        return i;
      }
    }
    return -1;
  }

  public HashMap buildMap(ChunkData chunks)
  {
    HashMap result = new HashMap();
    HashMap cids = createCharMap();
    Iterator iter = cids.keySet().iterator();
    while (iter.hasNext())
    {
      Integer charId = (Integer)iter.next();
      Integer glyphId = (Integer)cids.get(charId);
      addMapping(result, chunks, charId.intValue(), glyphId.intValue());
    }
    cids.clear();
    return result;
  }
}
