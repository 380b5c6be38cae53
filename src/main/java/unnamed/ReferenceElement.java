/*
 * XML element keeping two single children from namespace 7: id 411 becomes dataBinding and id 414
 * becomes bindingRef; as a line or paragraph spacing it keeps its spcPct or spcPts (namespace 0).
 * A repeated child replaces the earlier one, and any other child goes to the base class.
 */
package unnamed;

public class ReferenceElement extends ElementBase {
   public ReferenceElement(int ns, int eid) {
      super(ns, eid);
   }

   @Override
   public void attachChild(int ns, int eid, ChildElement3 child) {
      if (ns == 7) {
         switch(eid) {
         case 411:
            this.setDataBinding((DualPropertyElement)child);
            return;
         case 414:
            this.setBindingRef((AnchorInfo)child);
            return;
         }
      }

      // As a line or paragraph spacing (lnSpc, spcBef, spcAft) it keeps its points or percent.
      if (ns == 0) {
         switch(eid) {
         case 1769:
            this.spcPct = (StringValueNode)child;
            return;
         case 1770:
            this.spcPts = (FontSizeElement)child;
            return;
         }
      }

      super.attachChild(ns, eid, child);
   }

   public void setBindingRef(AnchorInfo bindingRef) {
      this.bindingRef = bindingRef;
   }

   public void setDataBinding(DualPropertyElement dataBinding) {
      this.dataBinding = dataBinding;
   }

   public AnchorInfo bindingRef;
   public DualPropertyElement dataBinding;
   public StringValueNode spcPct;
   public FontSizeElement spcPts;
}
