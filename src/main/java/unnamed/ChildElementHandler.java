/*
 * Collects children handed to attachChild. Under group 2, codes 611, 932, 957, 1414 and 1755 are
 * appended to the children list, 959 fills primaryChild and 1316 fills secondaryChild. Every other
 * pair falls through to the base handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildElementHandler extends ElementBase {
   public List children;
   public ShapeElement9 primaryChild;
   public Border2 secondaryChild;

   public ChildElementHandler(int b, int j) {
      super(b, j);
   }

   @Override
   public void attachChild(int b, int j, ChildElement3 child) {
      // A code outside group 2, or one not listed below, reaches the base attachChild; a second
      // 959 or 1316 child replaces the earlier one.
      if(b == 2) {
         switch(j) {
         case 611:
            this.addChild((ElementBase)child);
            return;
         case 932:
            this.addChild((ElementBase)child);
            return;
         case 957:
            this.addChild((ElementBase)child);
            return;
         case 959:
            this.setPrimaryChild((ShapeElement9)child);
            return;
         case 1316:
            this.setSecondaryChild((Border2) child);
            return;
         case 1414:
            this.addChild((ElementBase)child);
            return;
         case 1755:
            this.addChild((ElementBase)child);
            return;
         }
      }
      super.attachChild(b, j, child);
   }

   public void setPrimaryChild(ShapeElement9 element) {
      this.primaryChild = element;
   }

   public void setSecondaryChild(Border2 element) {
      this.secondaryChild = element;
   }

   public void addChild(ElementBase ElementBase1) {
      // The list is created on the first add, so children stays null when no listed child has
      // arrived.
      if(this.children == null) {
         this.children = new ArrayList();
      }
      this.children.add(ElementBase1);
   }
}
