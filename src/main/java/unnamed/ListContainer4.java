/*
 * Collects repeated namespace 35 id 1588 children into items and keeps a single id 1589 child as
 * extension; all other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;

public class ListContainer4 extends ElementBase {
   /**
    * Null until the first item arrives; items keep document order and duplicates.
    */
   public java.util.List items;
   public BinaryValueElement extension;

   public ListContainer4(int namespace, int elementId) {
      super(namespace, elementId);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      // Both ids expect a BinaryValueElement; 1589 overwrites extension, so the last one wins,
      // while 1588 always appends.
      if(namespace == 35) {
         switch(elementId) {
         case 1588:
            this.addItem((BinaryValueElement)child);
            return;
         case 1589:
            this.setExtension((BinaryValueElement)child);
            return;
         default:
            break;
         }
      }

      super.attachChild(namespace, elementId, child);
   }

   public void addItem(BinaryValueElement item) {
      if(this.items == null) {
         this.items = new ArrayList();
      }

      this.items.add(item);
   }

   public void setExtension(BinaryValueElement extension) {
      this.extension = extension;
   }
}
