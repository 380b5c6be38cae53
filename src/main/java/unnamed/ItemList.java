package unnamed;

import java.io.Serializable;

/**
 * Growable array of text items. Slots from size up to capacity are null.
 */
public class ItemList implements Serializable {

   TextItem[] items;
   private int capacity;
   private int capacityIncrement;
   int size;

   public ItemList() {
      this.removeAll();
   }

   public ItemList(final TextItem item) {
      this();
      this.add(item);
   }

   private TextItem[] newArray(final int length) {
      return new TextItem[length];
   }

   /**
    * Capacity grows by a doubling step: 10, 30, 70, 150.
    */
   private void grow() {
      this.capacity += this.capacityIncrement;
      this.capacityIncrement *= 2;
      final TextItem[] temp = this.items;
      this.items = this.newArray(this.capacity);
      System.arraycopy(temp, 0, this.items, 0, this.size);
   }

   /**
    * Only checks the array bounds, so an index from size up to capacity returns null.
    */
   public TextItem get(final int index) {
      return this.items[index];
   }

   public TextItem remove(final int index) {
      final TextItem cfg = this.items[index];
      // Shifts the tail left and clears the freed last slot. The index must be below size.
      System.arraycopy(this.items, index + 1, this.items, index, this.size - index - 1);
      this.items[this.size - 1] = null;
      --this.size;
      return cfg;
   }

   public String asString() {
      final StringBuffer sb = new StringBuffer();

      for (int i = 0; i < this.size; ++i) {
         sb.append(this.items[i].getText());
      }

      return sb.toString();
   }

   public void add(final TextItem cfg) {
      if (this.size == this.capacity) {
         this.grow();
      }

      this.items[this.size++] = cfg;
   }

   public ItemEnumeration iterator() {
      return new VectorEnumerator(this);
   }

   /**
    * Allocates a new array and resets growth to capacity 10 and a step of 20.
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
