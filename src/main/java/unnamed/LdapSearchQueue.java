package unnamed;

/**
 * The queue name is always LDAPSearchQueue.
 */
public class LdapSearchQueue extends NamedQueue {
  LdapSearchQueue(QueueOwner owner) {
    super("LDAPSearchQueue", owner);
  }
}
