/*
 * Collects two typed children of a parsed element: the parser calls addChild for each child, and
 * two ids in namespace 0 are stored in fields instead of going to the base class.
 */
package unnamed;

public class PageSetupElement3
extends ElementBase
{
   public StyleData pageMargins;
   public AnchorInfo pageSetup;
   
   public PageSetupElement3(int namespace, int elementId)
   {
      super(namespace, elementId);
   }
   
   @Override
   public void attachChild(int namespace, int elementId, ChildElement3 child)
   {
      // Other namespaces break out, and an unlisted id in namespace 0 leaves the inner switch, so
      // both reach super.addChild; a listed id carrying another type throws ClassCastException at
      // the cast.
      switch (namespace) {
      default:
         break;
      
      case 0:
         switch (elementId) {
         case 414:
            setPageSetup((AnchorInfo) child);
            return;
         case 415:
            setPageMargins((StyleData) child);
            return;
         }
      }
      super.attachChild(namespace, elementId, child);
   }

   public void setPageSetup(AnchorInfo pageSetup)
   {
      this.pageSetup = pageSetup;
   }

   public void setPageMargins(StyleData pageMargins)
   {
      this.pageMargins = pageMargins;
   }
   
}
