/*
 * Checks one host that answered a LdapResolver's name search: while the search still runs, the
 * host's address is handed to the resolver's owner, which connects to the first one that resolves.
 */
package unnamed;

final class HostCheckTask implements Runnable {
    final LdapResolver owner;
    final NetHost host;

    HostCheckTask(LdapResolver owner, NetHost host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void run() {
        String address = host != null ? host.getAddress() : null;
        if (address != null && owner.isRunning()) {
            owner.context.matches(owner.config.getName(), address);
        }
    }
}
