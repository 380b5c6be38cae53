/*
 * Keeps user accounts in a TreeMap keyed by UserKey, with every method synchronized on the
 * registry so that adds and lookups do not interleave.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class UserRegistry implements Serializable {
   private static final long serialVersionUID = 6936547777550957622L;
   /**
    * A TreeMap with no comparator, so UserKey must be Comparable, and its ordering also decides
    * which keys count as equal.
    */
   private Map users = new TreeMap();

   public synchronized UserAccount addUser(UserAccount account) {
      // Checked first so the message string is built only when debug output is on.
      if(Log.isDebugEnabled()) {
         Log.debug("Adding user " + account.getEngineId() + " = " + account.getUserName());
      }

      // Returns the account previously stored under the same key, or null; the new account
      // replaces it.
      return (UserAccount)this.users.put(new UserKey(account), account);
   }

   public synchronized UserAccount findUser(UserName domain, UserName name) {
      return (UserAccount)this.users.get(new UserKey(domain, name));
   }

   public synchronized UserAccount findUserById(UserName name) {
      // Uses a freshly constructed default UserName as the domain, so only accounts stored under a
      // key equal to that pair match.
      return (UserAccount)this.users.get(new UserKey(new UserName(), name));
   }
}
