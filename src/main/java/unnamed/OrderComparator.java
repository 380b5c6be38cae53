/*
 * Orders Column objects by info.order, ascending. Anything that is not a Column sorts as order 0.
 */
package unnamed;

import java.util.Comparator;

public class OrderComparator implements Comparator {
   @Override
   public int compare(Object obj1, Object obj2) {
      int order1 = (obj1 instanceof Column) ? ((Column)obj1).info.order : 0;
      int order2 = (obj2 instanceof Column) ? ((Column)obj2).info.order : 0;
      int retval = 0;

      // Comparing explicitly instead of subtracting means large order values cannot overflow.
      if (order1 < order2) {
         retval = -1;
      }
      else if (order1 > order2) {
         retval = 1;
      }
      return retval;
   }
}
