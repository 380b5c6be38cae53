/*
 * Wraps a NetBiosName and a NetHost as a list entry with mutable selected and filtered-out flags,
 * both false at first. Its name, raw bytes, string form and sort order all come from the
 * NetBiosName.
 */
package unnamed;

public class BrowserItem implements Comparable
{

   private boolean selected;
   private boolean filteredOut;
   private final NetBiosName source;
   private final NetHost sub;

   public BrowserItem(NetBiosName source, NetHost sub)
   {
      selected = false;
      this.source = source;
      this.sub = sub;
   }

   public boolean isSelected()
   {
      return selected;
   }

   public final byte[] getBytes()
   {
      return source.getNameBytes();
   }

   public int compareSource(BrowserItem other)
   {
      return source.compareName(other.source);
   }

   /**
    * Casts its argument to BrowserItem, so comparing with any other type throws
    * ClassCastException; the order is the source names' compareName order.
    */
   @Override
   public int compareTo(Object other)
   {
      return compareSource((BrowserItem)other);
   }

   public final String getName()
   {
      return source.getName();
   }

   public void setSelected(boolean val)
   {
      selected = val;
   }

   @Override
   public String toString()
   {
      return getName();
   }

   public boolean isFilteredOut()
   {
      return filteredOut;
   }

   public void setFilteredOut(boolean val)
   {
      filteredOut = val;
   }
}
