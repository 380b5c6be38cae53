/*
 * XML element node that keeps three typed style children from namespace 0 and passes every other
 * child to XmlElement3.
 */
package unnamed;

public class TableStyleSet extends XmlElement3 {
   public ChartStyleElement styleOne;
   public FormatElementHandler styleTwo;
   public FallbackElement13 styleThree;

   public TableStyleSet(int nsId, int id) {
      super(nsId, id);
   }

   /**
    * Only namespace 0 is inspected: ids 497, 880 and 884 fill the three style fields, and a
    * repeated id replaces the earlier child. Any other namespace or id goes to the superclass, and
    * a wrong node type under one of these ids makes the cast throw ClassCastException.
    */
   @Override
   public void attachChild(int nsId, int id, ChildElement3 node) {
      if(nsId == 0) {
         switch(id) {
         case 497:
            this.setStyleOne((ChartStyleElement)node);
            return;
         case 880:
            this.setStyleTwo((FormatElementHandler)node);
            return;
         case 884:
            this.setStyleThree((FallbackElement13)node);
            return;
         }
      }

      super.attachChild(nsId, id, node);
   }

   public void setStyleThree(FallbackElement13 element) {
      this.styleThree = element;
   }

   public void setStyleTwo(FormatElementHandler element) {
      this.styleTwo = element;
   }

   public void setStyleOne(ChartStyleElement element) {
      this.styleOne = element;
   }
}
