/*
 * Collects up to ten child elements of record type 35 into named fields. createChild builds
 * ValueElement11 instances for ids 1255 and 1848, and addChild later stores each finished child by
 * its recordId, casting it to the field's type. Other ids are created and routed by ElementBase.
 * Each field holds at most one child; a second child with the same id replaces the first.
 */
package unnamed;

public class ChartRefBlock extends ElementBase {
   public ValueElement7 titleRef;
   public ColumnProps dataRef;
   public MarkupElement510 rangeRef;
   public MarkupElement510 labelRef;
   public ValueElement11 formulaRef;
   public ValueElement7 legendRef;
   public ValueElement32 extensionRef;
   public ValueElement11 textRef;
   public ColumnProps valueRef;
   public ValueElement11 categoryRef;

   public ChartRefBlock(int recordType, int recordId) {
      super(recordType, recordId);
   }

   @Override
   public void attachChild(int recordType, int recordId, ChildElement3 child) {
      // Several ids share a type: 1127 and 1280 expect ValueElement7, 1150 and 1754 ColumnProps,
      // 1192 and 1196 MarkupElement510, and 1255, 1848 and 1937 ValueElement11, so the id alone
      // decides which field is set.
      if (recordType == 35) {
         switch(recordId) {
            case 1127:
               this.setTitleRef((ValueElement7)child);
               return;
            case 1150:
               this.setDataRef((ColumnProps)child);
               return;
            case 1192:
               this.setRangeRef((MarkupElement510)child);
               return;
            case 1196:
               this.setLabelRef((MarkupElement510)child);
               return;
            case 1255:
               this.setFormulaRef((ValueElement11)child);
               return;
            case 1280:
               this.setLegendRef((ValueElement7)child);
               return;
            case 1638:
               this.setExtensionRef((ValueElement32)child);
               return;
            case 1754:
               this.setValueRef((ColumnProps)child);
               return;
            case 1848:
               this.setTextRef((ValueElement11)child);
               return;
            case 1937:
               this.setCategoryRef((ValueElement11)child);
               return;
         }
      }

      // Children of other record types or ids are left to the base class.
      super.attachChild(recordType, recordId, child);
   }

   public void setTextRef(ValueElement11 textRef) {
      this.textRef = textRef;
   }

   public void setDataRef(ColumnProps dataRef) {
      this.dataRef = dataRef;
   }

   public void setRangeRef(MarkupElement510 rangeRef) {
      this.rangeRef = rangeRef;
   }

   public void setExtensionRef(ValueElement32 extensionRef) {
      this.extensionRef = extensionRef;
   }

   @Override
   public ChildElement3 createChild(int recordType, int recordId) {
      // Only 1255 and 1848 get a ValueElement11 built here; id 1937 is also stored as
      // ValueElement11 in addChild, so that cast holds only if the base createChild builds a
      // ValueElement11 for it.
      if (recordType == 35) {
         switch(recordId) {
            case 1255:
               return new ValueElement11(recordType, recordId);
            case 1848:
               return new ValueElement11(recordType, recordId);
         }
      }

      return super.createChild(recordType, recordId);
   }

   public void setCategoryRef(ValueElement11 categoryRef) {
      this.categoryRef = categoryRef;
   }

   public void setValueRef(ColumnProps valueRef) {
      this.valueRef = valueRef;
   }

   public void setLabelRef(MarkupElement510 labelRef) {
      this.labelRef = labelRef;
   }

   public void setFormulaRef(ValueElement11 formulaRef) {
      this.formulaRef = formulaRef;
   }

   public void setTitleRef(ValueElement7 titleRef) {
      this.titleRef = titleRef;
   }

   public void setLegendRef(ValueElement7 legendRef) {
      this.legendRef = legendRef;
   }
}
