/*
 * Element node that gathers an ordered list of content children from namespaces 16 and 35, and
 * keeps one single-valued child from each. Id 1510 means different fields by namespace: a
 * WorksheetPartSet in 16 and a BlockElement in 35.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ElementGroup3 extends ElementBase {
   public BlockElement blockElement;
   public WorksheetPartSet worksheetPartSet;
   public List children;

   public ElementGroup3(int namespace, int elementId) {
      super(namespace, elementId);
   }

   /**
    * The list is created on first add, so children is null when none arrived.
    */
   public void addChild(ElementBase child) {
      if(this.children == null) {
         this.children = new ArrayList();
      }

      this.children.add(child);
   }

   /**
    * Each branch returns, so a child is handled by at most one namespace block. Id 1850 is listed
    * in both namespaces, and all collected ids share one list in arrival order, so children of
    * different kinds interleave. The cast to ElementBase throws ClassCastException for any other
    * child type.
    */
   @Override
   public void addChildElement(int namespace, int elementId, ChildElement3 child) {
      if(namespace == 16) {
         switch(elementId) {
         case 1510:
            this.setWorksheetPartSet((WorksheetPartSet)child);
            return;
         case 1850:
            this.addChild((ElementBase)child);
            return;
         }
      }

      if(namespace == 35) {
         switch(elementId) {
         case 251:
         case 381:
         case 534:
         case 555:
         case 558:
         case 569:
         case 643:
         case 644:
         case 664:
         case 665:
         case 751:
         case 802:
         case 803:
         case 874:
         case 890:
         case 891:
         case 1046:
         case 1087:
         case 1235:
         case 1236:
         case 1268:
         case 1325:
         case 1406:
         case 1416:
         case 1487:
         case 1596:
         case 1653:
         case 1747:
         case 1845:
         case 1850:
         case 1851:
         case 2096:
         case 2097:
            this.addChild((ElementBase)child);
            return;
         case 1510:
            this.setBlockElement((BlockElement)child);
            return;
         }
      }

      super.addChildElement(namespace, elementId, child);
   }

   public void setWorksheetPartSet(WorksheetPartSet worksheetPartSet) {
      this.worksheetPartSet = worksheetPartSet;
   }

   /**
    * Only namespace 35 ids 1510 and 1850 are built here. Namespace 16 children, including its own
    * 1510, come from ElementBase.createChild and must be of the types addChildElement casts to.
    */
   @Override
   public ChildElement3 createChild(int namespace, int elementId) {
      if(namespace == 35) {
         switch(elementId) {
         case 1510:
            return new BlockElement(namespace, elementId);
         case 1850:
            return new TextElement7(namespace, elementId);
         }
      }

      return super.createChild(namespace, elementId);
   }

   public void setBlockElement(BlockElement blockElement) {
      this.blockElement = blockElement;
   }
}
