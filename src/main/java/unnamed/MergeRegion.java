/*
 * Region of one column spanning a row range, which can be disabled.
 */
package unnamed;

public class MergeRegion {
   public int column;
   public int firstRow;
   public int lastRow;
   public boolean disabled;

   public MergeRegion() {
      this.column = 0;
      this.firstRow = 0;
      this.lastRow = 0;
      this.disabled = false;
   }

   public boolean matches(int row, int column) {
      // row and column are 0-based while the stored bounds are 1-based and inclusive; e.g.
      // firstRow 2, lastRow 4, column 3 matches rows 1 to 3 of column 2. A disabled region never
      // matches.
      boolean result = row + 1 >= this.firstRow && row + 1 <= this.lastRow && column + 1 == this.column;
      return !this.disabled ? result : false;
   }
}
