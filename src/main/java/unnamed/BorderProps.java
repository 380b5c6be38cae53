/*
 * Stores up to ten BorderElement children of record type 35, each in its own field chosen by
 * recordId in addChild. All ten ids lead to the same cast, so the id alone separates, for
 * instance, the merge reference (793) from the table reference (1956). A later child with the same
 * id replaces the earlier one, and children with other types or ids are handed to ElementBase.
 */
package unnamed;

public class BorderProps extends ElementBase {
   /**
    * Each field stays null when its matching child never arrives.
    */
   public BorderElement scenarioRef;
   public BorderElement tableRef;
   public BorderElement mergeRef;
   public BorderElement hyperlinkRef;
   public BorderElement dataValidationRef;
   public BorderElement printRef;
   public BorderElement pivotRef;
   public BorderElement sortRef;
   public BorderElement filterRef;
   public BorderElement cellRef;

   public BorderProps(int recordType, int recordId) {
      super(recordType, recordId);
   }

   @Override
   public void attachChild(int recordType, int recordId, ChildElement3 child) {
      // Only the type and id are checked; a child of another class under one of these ids fails
      // the BorderElement cast with ClassCastException.
      if (recordType == 35) {
         switch(recordId) {
            case 378:
               this.setPivotRef((BorderElement)child);
               return;
            case 793:
               this.setMergeRef((BorderElement)child);
               return;
            case 1044:
               this.setHyperlinkRef((BorderElement)child);
               return;
            case 1045:
               this.setDataValidationRef((BorderElement)child);
               return;
            case 1102:
               this.setSortRef((BorderElement)child);
               return;
            case 1569:
               this.setFilterRef((BorderElement)child);
               return;
            case 1784:
               this.setPrintRef((BorderElement)child);
               return;
            case 1940:
               this.setScenarioRef((BorderElement)child);
               return;
            case 1948:
               this.setCellRef((BorderElement)child);
               return;
            case 1956:
               this.setTableRef((BorderElement)child);
               return;
         }
      }

      // Falling through also covers record type 35 with an id outside the ten above.
      super.attachChild(recordType, recordId, child);
   }

   public void setPivotRef(BorderElement pivotRef) {
      this.pivotRef = pivotRef;
   }

   public void setSortRef(BorderElement sortRef) {
      this.sortRef = sortRef;
   }

   public void setFilterRef(BorderElement filterRef) {
      this.filterRef = filterRef;
   }

   public void setCellRef(BorderElement cellRef) {
      this.cellRef = cellRef;
   }

   public void setMergeRef(BorderElement mergeRef) {
      this.mergeRef = mergeRef;
   }

   public void setHyperlinkRef(BorderElement hyperlinkRef) {
      this.hyperlinkRef = hyperlinkRef;
   }

   public void setDataValidationRef(BorderElement dataValidationRef) {
      this.dataValidationRef = dataValidationRef;
   }

   public void setPrintRef(BorderElement printRef) {
      this.printRef = printRef;
   }

   public void setScenarioRef(BorderElement scenarioRef) {
      this.scenarioRef = scenarioRef;
   }

   public void setTableRef(BorderElement tableRef) {
      this.tableRef = tableRef;
   }
}
