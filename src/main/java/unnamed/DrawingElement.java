/*
 * Keeps a text frame child (group 7, type 412) and an anchor child (group 7, type 414) in public
 * fields and passes every other child to ElementBase.
 */
package unnamed;

public class DrawingElement extends ElementBase {
   public TextFrame textFrame;
   public AnchorInfo anchor;

   public DrawingElement(int group, int type) {
      super(group, type);
   }

   @Override
   public void attachChild(int group, int type, ChildElement3 child) {
      // A later child with the same code replaces the earlier one.
      if(group == 7) {
         switch(type) {
         case 412:
            this.setTextFrame((TextFrame)child);
            return;
         case 414:
            this.setAnchor((AnchorInfo)child);
            return;
         }
      }

      super.attachChild(group, type, child);
   }

   public void setTextFrame(TextFrame textFrame) {
      this.textFrame = textFrame;
   }

   public void setAnchor(AnchorInfo anchor) {
      this.anchor = anchor;
   }
}
