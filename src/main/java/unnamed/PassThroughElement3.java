/*
 * RevisionElement subclass whose addChild only forwards to the parent and adds no handling of its
 * own.
 */
package unnamed;

public class PassThroughElement3 extends RevisionElement {
   public PassThroughElement3(int ns, int eid) {
      super(ns, eid);
   }

   @Override
   public void attachChild(int ns, int eid, ChildElement3 child) {
      super.attachChild(ns, eid, child);
   }
}
