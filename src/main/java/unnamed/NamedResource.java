/*
 * Pairs a NamedItem with a FileLocator and a selection flag; ordering, name, bytes and toString
 * all come from the item, and the flag plays no part in ordering.
 */
package unnamed;

public class NamedResource implements Comparable {
   private final NamedItem resource;
   private final FileLocator locator;
   private boolean selected = false;

   public NamedResource(NamedItem resource, FileLocator locator) {
      this.resource = resource;
      this.locator = locator;
   }

   public final byte[] getData() {
      return this.resource.getNameBytes();
   }

   public int compareByResource(NamedResource other) {
      return this.resource.compareNames(other.resource);
   }

   @Override
   public int compareTo(Object other) {
      // Casts the argument, so comparing with any other type throws ClassCastException.
      return this.compareByResource((NamedResource)other);
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final String getName() {
      return this.resource.getName();
   }

   public boolean isSelected() {
      return this.selected;
   }

   @Override
   public String toString() {
      return this.getName();
   }
}
