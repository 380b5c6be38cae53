/*
 * Holds search bookkeeping: two indexes, a count, two five-slot rank arrays and an optional values
 * array, with -1 marking every unset slot. copy gives an independent deep copy.
 */
package unnamed;

public class SearchState {
   int leftIndex = -1;
   int rightIndex = -1;
   int count = -1;
   int[] leftRanks = new int[5];
   int[] rightRanks;
   int[] values;

   public SearchState() {
      this.leftRanks[0] = this.leftRanks[1] = this.leftRanks[2] = this.leftRanks[3] = this.leftRanks[4] = -1;
      this.rightRanks = new int[5];
      this.rightRanks[0] = this.rightRanks[1] = this.rightRanks[2] = this.rightRanks[3] = this.rightRanks[4] = -1;
   }

   public SearchState(SearchState other) {
      this.leftIndex = other.leftIndex;
      this.rightIndex = other.rightIndex;
      this.count = other.count;
      // values is copied only when count is positive, and only its first count elements; otherwise
      // the copy's values stays null.
      if(this.count > 0) {
         this.values = new int[this.count];

         for(int i = 0; i < this.count; ++i) {
            this.values[i] = other.values[i];
         }
      }

      // Fresh arrays, so the copy never shares rank storage with the source.
      this.leftRanks = new int[5];
      this.rightRanks = new int[5];

      for(int i = 0; i < 5; ++i) {
         this.leftRanks[i] = other.leftRanks[i];
         this.rightRanks[i] = other.rightRanks[i];
      }

   }

   public SearchState copy() {
      return new SearchState(this);
   }
}
