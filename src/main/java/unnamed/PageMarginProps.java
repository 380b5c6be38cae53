/*
 * Gathers two kinds of child elements into one shared list in arrival order and forwards all
 * others to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PageMarginProps extends ElementBase {
   public List children;

   public PageMarginProps(int category, int id) {
      super(category, id);
   }

   /**
    * The list is created on the first child, so children stays null when none arrive.
    */
   public void addChild(ElementBase child) {
      if (this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }

   @Override
   public void attachChild(int category, int id, ChildElement3 child) {
      switch(category) {
         case 8:
            // An unmatched id in category 8 has no break, so it falls through to default and
            // reaches the base handler.
            switch(id) {
               case 241:
                  this.addChild((ElementBase)child);
                  return;
               case 1040:
                  this.addChild((ElementBase)child);
                  return;
            }
         default:
            super.attachChild(category, id, child);
      }
   }
}
