package unnamed;

/**
 * Looks up the local name and the server name of a host and passes each one found to the target.
 */
class NameLookupTask implements Runnable {
    final CredentialsLoader target;
    final EventArg listener;
    final NetHost source;

    NameLookupTask(CredentialsLoader target, NetHost source, EventArg listener) {
        this.target = target;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Both lookups use 4000 and 3 as arguments; whichever name is found is loaded, and a name
        // missing from one does not stop the other.
        final NetBiosName name = source.getLocal(4000L, 3);
        final String server = source.getServerName(4000L, 3);
        if (name != null) {
            target.load(name.getName(), listener);
        }
        if (server != null) {
            target.load(server, listener);
        }
    }
}
