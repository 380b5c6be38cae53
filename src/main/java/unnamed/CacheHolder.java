/*
 * LdapMessage subclass with a public no-argument constructor and a package-private one that hands
 * an IdentifierSource to the superclass.
 */
package unnamed;

public class CacheHolder extends LdapMessage {
   private static Object cacheLock = new Object();
   private static int cacheCount = 0;

   public CacheHolder() {
   }

   CacheHolder(IdentifierSource source) {
      super(source);
   }
   
}
