/*
 * Adds nothing of its own: attachChild hands every child straight to ElementBase.
 */
package unnamed;

public class PassthroughElement extends ElementBase {
   public PassthroughElement(int group, int type) {
      super(group, type);
   }

   @Override
   public void attachChild(int group, int type, ChildElement3 child) {
      super.attachChild(group, type, child);
   }
}
