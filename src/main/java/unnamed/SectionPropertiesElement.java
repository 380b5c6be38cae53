/*
 * Keeps a section's columns and page setup children, chosen by name id under namespace 0; all
 * other children go to the superclass.
 */
package unnamed;

public class SectionPropertiesElement extends ElementBase {
   public PageSetupElement pageSetup;
   public CellProps columns;

   public SectionPropertiesElement(int c, int u) {
      super(c, u);
   }

   @Override
   public void attachChild(int c, int u, ChildElement3 o) {
      // Unmatched ids under namespace 0 break out of the inner switch and fall through to default,
      // reaching super.attachChild.
      switch(c) {
      case 0:
         switch(u) {
         case 1132:
            this.setColumns((CellProps)o);
            return;
         case 1139:
            this.setPageSetup((PageSetupElement)o);
            return;
         default:
            break;
         }
      default:
         super.attachChild(c, u, o);
      }
   }

   public void setColumns(CellProps columns) {
      this.columns = columns;
   }

   public void setPageSetup(PageSetupElement pageSetup) {
      this.pageSetup = pageSetup;
   }
}
