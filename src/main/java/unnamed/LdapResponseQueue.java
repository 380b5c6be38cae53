/*
 * LazyValue named LDAPResponseQueue, bound to the given RequestPool.
 */
package unnamed;

public class LdapResponseQueue extends LazyValue {
	LdapResponseQueue(RequestPool requestPool) {
		super("LDAPResponseQueue", requestPool);
	}
}
