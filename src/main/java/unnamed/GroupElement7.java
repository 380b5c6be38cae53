/*
 * Gathers the matched children of one XML element, all from namespace 28, into a single list in
 * document order. Any other child is passed to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupElement7 extends ElementBase {
   /**
    * Stays null until the first matched child, so callers see null rather than an empty list for
    * an element without one.
    */
   public List children;

   public GroupElement7(int namespace, int elementId) {
      super(namespace, elementId);
   }

   public void addChild(ElementBase child) {
      if(this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }

   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child) {
      // All twelve listed ids in namespace 28 share one path into children; for example ids 1527
      // and 1591 are stored side by side in arrival order. Each cast throws ClassCastException if
      // the child is not an ElementBase.
      if(namespace == 28) {
         switch(elementId) {
         case 1520:
            this.addChild((ElementBase)child);
            return;
         case 1527:
            this.addChild((ElementBase)child);
            return;
         case 1528:
            this.addChild((ElementBase)child);
            return;
         case 1529:
            this.addChild((ElementBase)child);
            return;
         case 1530:
            this.addChild((ElementBase)child);
            return;
         case 1531:
            this.addChild((ElementBase)child);
            return;
         case 1564:
            this.addChild((ElementBase)child);
            return;
         case 1571:
            this.addChild((ElementBase)child);
            return;
         case 1572:
            this.addChild((ElementBase)child);
            return;
         case 1586:
            this.addChild((ElementBase)child);
            return;
         case 1587:
            this.addChild((ElementBase)child);
            return;
         case 1591:
            this.addChild((ElementBase)child);
            return;
         default:
            break;
         }
      }

      // Reached for any other namespace or an unlisted id such as namespace 28 id 1521.
      super.attachChild(namespace, elementId, child);
   }
}
