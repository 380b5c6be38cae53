/*
 * Growable array of SourceNode items whose capacity starts at 10 and grows by a step that doubles
 * after each growth, giving 10, 30, 70, 150. add appends, remove shifts the tail down, and
 * asString and toString concatenate the items.
 */
package unnamed;

import java.io.Serializable;

public class ItemList implements Serializable {

   SourceNode[] items;
   private int capacity;
   private int capacityIncrement;
   int size;

   public ItemList() {
      this.removeAll();
   }

   public ItemList(final SourceNode item) {
      this();
      this.add(item);
   }

   private SourceNode[] newArray(final int length) {
      return new SourceNode[length];
   }

   private void grow() {
      this.capacity += this.capacityIncrement;
      this.capacityIncrement *= 2;
      final SourceNode[] temp = this.items;
      this.items = this.newArray(this.capacity);
      System.arraycopy(temp, 0, this.items, 0, this.size);
   }

   public SourceNode get(final int index) {
      return this.items[index];
   }

   /**
    * The vacated last slot is nulled so the array holds no stale reference to the moved item.
    */
   public SourceNode remove(final int index) {
      final SourceNode cfg = this.items[index];
      System.arraycopy(this.items, index + 1, this.items, index, this.size - index - 1);
      this.items[this.size - 1] = null;
      --this.size;
      return cfg;
   }

   /**
    * Joins each item's getText with no separator; toString joins the items' own string forms the
    * same way.
    */
   public String asString() {
      final StringBuffer sb = new StringBuffer();

      for (int i = 0; i < this.size; ++i) {
         sb.append(this.items[i].getText());
      }

      return sb.toString();
   }

   public void add(final SourceNode cfg) {
      if (this.size == this.capacity) {
         this.grow();
      }

      this.items[this.size++] = cfg;
   }

   public ValueSource2 iterator() {
      return new VectorEnumerator(this);
   }

   /**
    * Also the constructors' initializer; it replaces the array instead of clearing it.
    */
   public void removeAll() {
      this.size = 0;
      this.capacity = 10;
      this.items = this.newArray(this.capacity);
      this.capacityIncrement = this.capacity * 2;
   }

   public int size() {
      return this.size;
   }

   @Override
   public String toString() {
      final StringBuffer sb = new StringBuffer();

      for (int i = 0; i < this.size; ++i) {
         sb.append(this.items[i]);
      }

      return sb.toString();
   }
}
