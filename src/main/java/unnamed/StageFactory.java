/*
 * Returns a new DefaultContext on every call and ignores the timeout. The stored owner is not used
 * by create.
 */
package unnamed;

class StageFactory implements ContextFactory {
   final Owner2 owner;

   StageFactory(Owner2 owner) {
      this.owner = owner;
   }

   @Override
   public Context4 create(VersionedTimeout timeout) {
      return new DefaultContext();
   }
}
