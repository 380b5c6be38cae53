/*
 * Base for path resolvers whose isAvailable check always reports true.
 */
package unnamed;

public abstract class AlwaysActiveBase implements PathResolver {
   @Override
   public boolean isAvailable() {
      return true;
   }
}
