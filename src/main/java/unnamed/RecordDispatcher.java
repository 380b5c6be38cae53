/*
 * Keeps an element sent with group 35 and id 1906 as record and passes every other group and id
 * pair to the parent's dispatch.
 */
package unnamed;

public class RecordDispatcher extends DrawingElementHandler {
   public ShapeElement10 record;

   public RecordDispatcher(int first, int second) {
      super(first, second);
   }

   @Override
   public void dispatch(int group, int id, ChildElement3 element) {
      if(group == 35) {
         switch(id) {
         case 1906:
            // A matching element is not passed to the parent, and the cast throws
            // ClassCastException if it isn't a ShapeElement10.
            this.setRecord((ShapeElement10)element);
            return;
         default:
            break;
         }
      }
      super.dispatch(group, id, element);
   }

   public void setRecord(ShapeElement10 record) {
      this.record = record;
   }
}
