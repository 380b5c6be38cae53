/*
 * Tree node that keeps style child records by kind: in context 16, four type ids are routed into
 * the text, line, fill and graphics-state fields, and every other record goes to the parent
 * class's handling.
 */
package unnamed;

public class TypedRecordNode extends XmlElement3 {
   public TextStyle textStyle;
   public LineStyle lineStyle;
   public StyleSettings graphicsState;
   public StyleSettings fillStyle;

   public TypedRecordNode(int context, int typeId) {
      super(context, typeId);
   }

   @Override
   public void handleRecord(int context, int typeId, ChildElement3 record) {
      // Only context 16 is routed here; records from other contexts go straight to the superclass.
      if(context == 16) {
         switch(typeId) {
         case 483:
            // Casts assume the id matches the record's class, or ClassCastException is thrown; a
            // repeated id replaces the earlier record, and routed records skip super.handleRecord.
            this.setLineStyle((LineStyle)record);
            return;
         case 577:
            this.setTextStyle((TextStyle)record);
            return;
         case 1447:
            this.setFillStyle((StyleSettings)record);
            return;
         case 2033:
            this.setGraphicsState((StyleSettings)record);
            return;
         default:
            break;
         }
      }

      super.handleRecord(context, typeId, record);
   }

   public void setFillStyle(StyleSettings fillStyle) {
      this.fillStyle = fillStyle;
   }

   public void setTextStyle(TextStyle textStyle) {
      this.textStyle = textStyle;
   }

   public void setGraphicsState(StyleSettings graphicsState) {
      this.graphicsState = graphicsState;
   }

   public void setLineStyle(LineStyle lineStyle) {
      this.lineStyle = lineStyle;
   }
}
