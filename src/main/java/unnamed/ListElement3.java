/*
 * Reads a count attribute and collects namespace-28 children of three tags into one list in
 * document order, building two of those child types itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ListElement3 extends ElementBase {
   public Long count;
   public List children;

   public ListElement3(int namespace, int tag) {
      super(namespace, tag);
   }

   @Override
   public void attachChild(int namespace, int tag, ChildElement3 child) {
      switch (namespace) {
         case 28:
            switch (tag) {
               case 1175:
               case 1603:
               case 2085:
                  // All three tags share one list, so their order is kept but the list does not
                  // record which tag each came from.
                  addChild((ElementBase) child);
                  return;
            }
            break;
      }
      super.attachChild(namespace, tag, child);
   }

   public void addChild(ElementBase element) {
      // The list is created on the first add, so children stays null, not empty, when no matching
      // child appears.
      if (this.children == null)
         this.children = new ArrayList<>();
      this.children.add(element);
   }

   //创建子元素
   @Override
   public ChildElement3 createChildElement(int namespace, int tag) {
      //命名空间为28
      switch (namespace) {
         case 28:
            switch (tag) {
               // Tag 1603 is accepted by onChildElement but has no case here, so its object comes
               // from the base createChildElement.
               case 1175:
                  return new PassThroughElement5(namespace, tag);
               case 2085:
                  return new NumericValueElement(namespace, tag);
            }
            break;
      }
      return super.createChildElement(namespace, tag);
   }

   public void setCount(Long count) {
      this.count = count;
   }

   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String str;

      if ((str = attributes.getValue("count")) != null)
         setCount(getLong(str));
      super.startElement(uri, localName, qName, attributes);
   }

}
