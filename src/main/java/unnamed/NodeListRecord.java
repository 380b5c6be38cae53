package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Element collecting node children. The list stays null until the first node.
 */
public class NodeListRecord extends ElementBase {

   public List nodes;

   public NodeListRecord(final int header, final int bytes) {
      super(header, bytes);
   }

   @Override
   public void addChild(final int tag, final int parent, final ChildElement3 element) {
      switch (tag) {
         case 24:
            switch (parent) {
               case 1718:
                  this.addNode((NodeElement) element);
                  return;
            }
      }

      super.attachChild(tag, parent, element);
   }

   public void addNode(final NodeElement element) {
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
                  return new NodeElement(tag, parent);
            }
      }

      return super.createChild(tag, parent);
   }
}
