/*
 * Element node that sends seven kinds of namespace 28 child into one field each and passes every
 * other child to ElementBase. With no createChild override, ElementBase builds all of its
 * children.
 */
package unnamed;

public class MiscElementGroup extends ElementBase {
   public StyleRefsBlock styleRefsBlock;
   public ChildListHandler2 childListHandler;
   public MarkupElement185 optionElement;
   public MarkupElement227 contentElement;
   public GroupElement3 groupElement;
   public CellBorder cellBorder;
   public AlignmentSpec partElement;

   public MiscElementGroup(int namespace, int elementId) {
      super(namespace, elementId);
   }

   /**
    * Each id maps to exactly one field, and a repeated child replaces the earlier one. For
    * example, a namespace 28 child with id 368 is cast to CellBorder and stored, while the same id
    * in namespace 0 falls through to ElementBase. A child whose type doesn't match the cast for
    * its id throws ClassCastException, so ElementBase.createChild must build the matching types.
    */
   @Override
   public void addChildElement(int namespace, int elementId, ChildElement3 child) {
      if(namespace == 28) {
         switch(elementId) {
         case 220:
            this.setPartElement((AlignmentSpec)child);
            return;
         case 368:
            this.setCellBorder((CellBorder)child);
            return;
         case 824:
            this.setChildListHandler((ChildListHandler2)child);
            return;
         case 854:
            this.setStyleRefsBlock((StyleRefsBlock)child);
            return;
         case 882:
            this.setGroupElement((GroupElement3)child);
            return;
         case 1301:
            this.setOptionElement((MarkupElement185)child);
            return;
         case 1477:
            this.setContentElement((MarkupElement227)child);
            return;
         }
      }

      super.addChildElement(namespace, elementId, child);
   }

   public void setOptionElement(MarkupElement185 optionElement) {
      this.optionElement = optionElement;
   }

   public void setContentElement(MarkupElement227 contentElement) {
      this.contentElement = contentElement;
   }

   public void setGroupElement(GroupElement3 groupElement) {
      this.groupElement = groupElement;
   }

   public void setPartElement(AlignmentSpec partElement) {
      this.partElement = partElement;
   }

   public void setCellBorder(CellBorder cellBorder) {
      this.cellBorder = cellBorder;
   }

   public void setStyleRefsBlock(StyleRefsBlock styleRefsBlock) {
      this.styleRefsBlock = styleRefsBlock;
   }

   public void setChildListHandler(ChildListHandler2 childListHandler) {
      this.childListHandler = childListHandler;
   }
}
