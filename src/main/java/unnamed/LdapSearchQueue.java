/*
 * Passes the name "LDAPSearchQueue" and its RequestPool owner to LazyValue, adding nothing else.
 */
package unnamed;

public class LdapSearchQueue extends LazyValue {
  LdapSearchQueue(RequestPool owner) {
    super("LDAPSearchQueue", owner);
  }
}
