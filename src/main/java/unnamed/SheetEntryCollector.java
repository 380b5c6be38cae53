/*
 * Keeps SheetEntry children: the pair 28 with 1673 is cast and appended to items, which is created
 * on the first add. Every other pair goes to the base handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SheetEntryCollector extends ElementBase {
   public List items;

   public SheetEntryCollector(int b, int j) {
      super(b, j);
   }

   @Override
   public void attachChild(int b, int j, ChildElement3 child) {
      if(b == 28) {
         switch(j) {
         case 1673:
            this.addSheetEntry((SheetEntry)child);
            return;
         }
      }
      super.attachChild(b, j, child);
   }

   public void addSheetEntry(SheetEntry SheetEntry1) {
      if(this.items == null) {
         this.items = new ArrayList();
      }
      this.items.add(SheetEntry1);
   }
}
