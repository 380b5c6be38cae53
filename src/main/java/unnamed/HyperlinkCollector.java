/*
 * Gathers HyperlinkElement children: the pair 28 with 1013 is cast and appended to items, which is
 * created on the first add. Any other pair goes to the base attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HyperlinkCollector extends ElementBase {
   public List items;

   public HyperlinkCollector(int b, int j) {
      super(b, j);
   }

   @Override
   public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
      if(namespaceId == 28) {
         switch(nameId) {
         case 1013:
            this.addHyperlink((HyperlinkElement)child);
            return;
         }
      }
      super.attachChild(namespaceId, nameId, child);
   }

   public void addHyperlink(HyperlinkElement HyperlinkElement1) {
      if(this.items == null) {
         this.items = new ArrayList();
      }
      this.items.add(HyperlinkElement1);
   }
}
