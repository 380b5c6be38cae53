/*
 * Collects FallbackElement42 children with namespace code 4 and local code 523 into a list, passing every
 * other child to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListHandler extends ElementBase {
   public List items;

   public ListHandler(int uri, int localName) {
      super(uri, localName);
   }

   @Override
   public void attachChild(int uri, int localName, ChildElement3 childElement) {
      if (uri == 4) {
         switch(localName) {
         case 523:
            this.addItem((FallbackElement42)childElement);
            return;
         }
      }

      super.attachChild(uri, localName, childElement);
   }

   /**
    * The list is created on first add, so items stays null if no paragraph arrived.
    */
   public void addItem(FallbackElement42 item) {
      if (this.items == null) {
         this.items = new ArrayList();
      }

      this.items.add(item);
   }
}
