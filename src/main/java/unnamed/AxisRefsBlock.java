/*
 * Stores the child elements of record type 1 that addChild receives. Ids 255, 256 and 257 become
 * Theme references in separate fields, and ids 1418 and 1420 become the ValueElement21 and
 * ValueElement22 fields. Each cast follows the id, and anything else is passed to ElementBase.
 */
package unnamed;

public class AxisRefsBlock extends ElementBase {
   public Theme categoryAxisRef;
   public Theme valueAxisRef;
   public Theme seriesAxisRef;
   public ValueElement21 plotArea;
   public ValueElement22 legend;

   public AxisRefsBlock(int recordType, int recordId) {
      super(recordType, recordId);
   }

   @Override
   public void attachChild(int recordType, int recordId, ChildElement3 child) {
      // The three Theme ids differ only in which field they fill; a repeated id replaces the
      // earlier child, and fields stay null when their child never arrives.
      if (recordType == 1) {
         switch(recordId) {
            case 255:
               this.setCategoryAxisRef((Theme)child);
               return;
            case 256:
               this.setValueAxisRef((Theme)child);
               return;
            case 257:
               this.setSeriesAxisRef((Theme)child);
               return;
            case 1418:
               this.setPlotArea((ValueElement21)child);
               return;
            case 1420:
               this.setLegend((ValueElement22)child);
               return;
         }
      }

      super.attachChild(recordType, recordId, child);
   }

   public void setPlotArea(ValueElement21 plotArea) {
      this.plotArea = plotArea;
   }

   public void setLegend(ValueElement22 legend) {
      this.legend = legend;
   }

   public void setCategoryAxisRef(Theme categoryAxisRef) {
      this.categoryAxisRef = categoryAxisRef;
   }

   public void setValueAxisRef(Theme valueAxisRef) {
      this.valueAxisRef = valueAxisRef;
   }

   public void setSeriesAxisRef(Theme seriesAxisRef) {
      this.seriesAxisRef = seriesAxisRef;
   }
}
