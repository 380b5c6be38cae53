/*
 * XML element that stores six kinds of namespace-0 children in typed fields, picking the field by
 * element id: 1008 header, 1479 footer, 1635 sheetInfo, 1637 rowInfo, 1778 cellInfo and 1847
 * styleInfo. Any other child, including these ids from another namespace, falls through to the
 * base class.
 */
package unnamed;

public class SheetPartsElement extends ElementBase {
   public SheetPartsElement(int ns, int eid) {
      super(ns, eid);
   }

   @Override
   public void attachChild(int ns, int eid, ChildElement3 child) {
      if (ns == 0) {
         switch(eid) {
         case 1008:
            // Each case casts to its field's type, so a child of another class under these ids
            // throws ClassCastException, and a repeated id replaces the earlier child.
            this.setHeader((HslAdjust)child);
            return;
         case 1479:
            this.setFooter((ValueElement28)child);
            return;
         case 1635:
            this.setSheetInfo((ValueElement37)child);
            return;
         case 1637:
            this.setRowInfo((ColorSpec)child);
            return;
         case 1778:
            this.setCellInfo((StyleListElement)child);
            return;
         case 1847:
            this.setStyleInfo((ColorElement3)child);
            return;
         }
      }

      super.attachChild(ns, eid, child);
   }

   public void setSheetInfo(ValueElement37 sheetInfo) {
      this.sheetInfo = sheetInfo;
   }

   public void setCellInfo(StyleListElement cellInfo) {
      this.cellInfo = cellInfo;
   }

   public void setStyleInfo(ColorElement3 styleInfo) {
      this.styleInfo = styleInfo;
   }

   public void setRowInfo(ColorSpec rowInfo) {
      this.rowInfo = rowInfo;
   }

   public void setFooter(ValueElement28 footer) {
      this.footer = footer;
   }

   public void setHeader(HslAdjust header) {
      this.header = header;
   }

   public HslAdjust header;
   public ValueElement28 footer;
   public ValueElement37 sheetInfo;
   public ColorSpec rowInfo;
   public StyleListElement cellInfo;
   public ColorElement3 styleInfo;
}
