/*
 * Collects the children of a table node. Six flag 0 ids all go into one list in arrival order;
 * everything else is passed to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableElement3 extends ElementBase {
   public List children;

   public TableElement3(int flag, int id) {
      super(flag, id);
   }

   @Override
   public void addChildElement(int flag, int id, ChildElement3 child) {
      if (flag == 0) {
         switch(id) {
         case 347:
            this.addChild((ElementBase)child);
            return;
         case 927:
            this.addChild((ElementBase)child);
            return;
         case 956:
            this.addChild((ElementBase)child);
            return;
         case 1273:
            this.addChild((ElementBase)child);
            return;
         case 1394:
            this.addChild((ElementBase)child);
            return;
         case 1748:
            this.addChild((ElementBase)child);
            return;
         }
      }

      super.addChildElement(flag, id, child);
   }

   /**
    * children stays null until the first add, so callers must treat null as empty.
    */
   public void addChild(ElementBase child) {
      if (this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }
}
