/*
 * Keeps two children of record type 28 that addChild receives: id 928 as a Margins2 in themeRef
 * and id 1395 as a PatternFillHandler in fontRef. A repeat replaces the earlier child, and other
 * children go to ElementBase.
 */
package unnamed;

public class StyleRefsBlock extends ElementBase {
   public Margins2 themeRef;
   public PatternFillHandler fontRef;

   public StyleRefsBlock(int recordType, int recordId) {
      super(recordType, recordId);
   }

   @Override
   public void attachChild(int recordType, int recordId, ChildElement3 child) {
      if (recordType == 28) {
         switch(recordId) {
            case 928:
               this.setThemeRef((Margins2)child);
               return;
            case 1395:
               this.setFontRef((PatternFillHandler)child);
               return;
         }
      }

      super.attachChild(recordType, recordId, child);
   }

   public void setThemeRef(Margins2 themeRef) {
      this.themeRef = themeRef;
   }

   public void setFontRef(PatternFillHandler fontRef) {
      this.fontRef = fontRef;
   }
}
