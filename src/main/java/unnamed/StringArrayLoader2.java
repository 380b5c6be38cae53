/*
 * Adapts DnsResolver.lookupHost to StringArrayResolver; on IOException it logs the error and returns null
 * instead of throwing.
 */
package unnamed;

import java.io.IOException;

final class StringArrayLoader2 implements StringArrayResolver {
   @Override
   public String[] resolveNames(String name, String nextDn, int count) {
      String[] result = null;

      try {
         result = DnsResolver.lookupHost(name, nextDn, count);
      } catch (IOException e) {
         Logger2.logException(e);
      }

      return result;
   }
}
