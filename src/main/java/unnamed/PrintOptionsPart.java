/*
 * XML element that keeps each child with element id 1426 in namespace 28 in its items list. All
 * other children go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PrintOptionsPart extends XmlElement3 {
   public List items;

   public PrintOptionsPart(int namespaceId, int elementId) {
      super(namespaceId, elementId);
   }

   @Override
   public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
      if(namespaceId == 28) {
         switch(elementId) {
         case 1426:
            this.addItem((MarkupElement213)child);
            return;
         }
      }

      super.attachChild(namespaceId, elementId, child);
   }

   /**
    * items stays null until the first item is added.
    */
   public void addItem(MarkupElement213 item) {
      if(this.items == null) {
         this.items = new ArrayList();
      }

      this.items.add(item);
   }
}
