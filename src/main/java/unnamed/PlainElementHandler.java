/*
 * Element handler with no behaviour of its own: every child goes straight to the base attachChild.
 */
package unnamed;

public class PlainElementHandler extends ElementBase {
   public PlainElementHandler(int b, int j) {
      super(b, j);
   }

   @Override
   public void attachChild(int b, int j, ChildElement3 child) {
      super.attachChild(b, j, child);
   }
}
