/*
 * XML element keeping the namespace-0 children with ids 1769 and 1770 as primary and secondary,
 * each repeat overwriting its field.
 */
package unnamed;

public class ViewPartsElement extends ElementBase {
   public ViewPartsElement(int ns, int eid) {
      super(ns, eid);
   }

   @Override
   public void attachChild(int ns, int eid, ChildElement3 child) {
      if (ns == 0) {
         switch(eid) {
         case 1769:
            this.setPrimary((StringValueNode)child);
            return;
         case 1770:
            this.setSecondary((FontSizeElement)child);
            return;
         }
      }

      // Reached for every child not claimed above, including these ids from other namespaces.
      super.attachChild(ns, eid, child);
   }

   public void setSecondary(FontSizeElement secondary) {
      this.secondary = secondary;
   }

   public void setPrimary(StringValueNode primary) {
      this.primary = primary;
   }

   public StringValueNode primary;
   public FontSizeElement secondary;
}
