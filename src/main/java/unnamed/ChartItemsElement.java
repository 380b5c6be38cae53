/*
 * XML element that sorts its children into two lists: in namespace 28, id 462 goes to axisItems
 * and id 516 to legendItems, while every other child is passed to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChartItemsElement extends ElementBase {
   public ChartItemsElement(int ns, int eid) {
      super(ns, eid);
   }

   @Override
   public void attachChild(int ns, int eid, ChildElement3 child) {
      if (ns == 28) {
         switch(eid) {
         case 462:
            this.addAxisItem((MarkupElement45)child);
            return;
         case 516:
            this.addLegendItem((ObjectRecord)child);
            return;
         }
      }

      super.attachChild(ns, eid, child);
   }

   /**
    * Lists are created on first add, so either field stays null when no child of that kind
    * arrived.
    */
   public void addAxisItem(MarkupElement45 item) {
      if (this.axisItems == null) {
         this.axisItems = new ArrayList();
      }

      this.axisItems.add(item);
   }

   public void addLegendItem(ObjectRecord item) {
      if (this.legendItems == null) {
         this.legendItems = new ArrayList();
      }

      this.legendItems.add(item);
   }

   public List legendItems;
   public List axisItems;
}
