/*
 * Parsed element whose tag 24, parent 1718 children are ShowAttributesElement instances:
 * createChild builds them and attachChild adds them to nodes, which is created on first use. Every
 * other tag and parent pair goes to ElementBase for both steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NodeListRecord extends ElementBase {

   public List nodes;

   public NodeListRecord(final int header, final int bytes) {
      super(header, bytes);
   }

   @Override
   public void attachChild(final int tag, final int parent, final ChildElement3 element) {
      switch (tag) {
         case 24:
            switch (parent) {
               case 1718:
                  // The cast relies on createChild having built this child for the same pair.
                  this.addNode((ShowAttributesElement) element);
                  return;
            }
      }

      super.attachChild(tag, parent, element);
   }

   public void addNode(final ShowAttributesElement element) {
      if (this.nodes == null) {
         this.nodes = new ArrayList();
      }

      this.nodes.add(element);
   }

   @Override
   public ChildElement3 createChild(final int tag, final int parent) {
      switch (tag) {
         case 24:
            switch (parent) {
               case 1718:
                  return new ShowAttributesElement(tag, parent);
            }
      }

      return super.createChild(tag, parent);
   }
}
