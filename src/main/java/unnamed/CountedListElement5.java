/*
 * XML element that reads an optional count attribute and collects the namespace-28 children with
 * id 1211 into items, passing other children to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedListElement5 extends ElementBase {
   public CountedListElement5(int ns, int eid) {
      super(ns, eid);
   }

   @Override
   public void attachChild(int ns, int eid, ChildElement3 child) {
      if (ns == 28) {
         switch(eid) {
         case 1211:
            this.addItem((CaptionedElement)child);
            return;
         }
      }

      super.attachChild(ns, eid, child);
   }

   public void setCount(Long count) {
      this.count = count;
   }

   public void addItem(CaptionedElement item) {
      // items is created on first add, so it stays null when no such child arrived.
      if (this.items == null) {
         this.items = new ArrayList();
      }

      this.items.add(item);
   }

   @Override
   public void startElement(String uri, String localName, String name, Attributes attrs) {
      String val = attrs.getValue("count");
      if (val != null) {
         // count is stored as given and is never compared with the number of collected items.
         this.setCount(this.getLong(val));
      }

      super.startElement(uri, localName, name, attrs);
   }

   public Long count;
   public List items;
}
