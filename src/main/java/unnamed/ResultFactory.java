/*
 * Factory that ignores both its owner and the timeout, returning a new Context4 on every call.
 */
package unnamed;

class ResultFactory implements ContextFactory {
   final ContextHolder2 owner;

   ResultFactory(ContextHolder2 owner) {
      this.owner = owner;
   }

   @Override
   public Context4 create(VersionedTimeout timeout) {
      return new Context4();
   }
}
