/*
 * Pairs an array of names with an int array of equal length, one counter per name, all starting at
 * zero.
 */
package unnamed;

class IndexedNames {
   public String[] names;
   public int[] counts;

   private IndexedNames() {
   }

   public IndexedNames(String[] names) {
      this.names = names;
      int length = names.length;
      this.counts = new int[length];

      for(int i = length - 1; i >= 0; --i) {
         this.counts[i] = 0;
      }

   }
}
