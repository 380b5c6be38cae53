/*
 * Error catalog for the network management (LAN Manager) codes, 2102 to 2999, that a server
 * returns to the browse and share calls.
 */
package unnamed;

public class SecondaryErrorCatalog extends ErrorCatalog {

    private static final NamedId[] messages = {
            new NamedId(2102, "The workstation driver is not installed."),
            new NamedId(2114, "The Server service is not started."),
            new NamedId(2123, "The API return buffer is too small."),
            new NamedId(2138, "The Workstation service has not been started."),
            new NamedId(2141, "The server is not configured for transactions."),
            new NamedId(2151, "The printer does not exist."),
            new NamedId(2184, "The service has not been started."),
            new NamedId(2221, "The user name could not be found."),
            new NamedId(2310, "This shared resource does not exist."),
            new NamedId(2453, "Could not find domain controller for this domain.") };

    protected SecondaryErrorCatalog() {
        super(2102, 2999);
    }

    @Override
    protected boolean contains(int code) {
        for (int i = 0; i < messages.length; i++) {
            if (messages[i].id == code) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected String messageFor(int code) {
        return this.findMessage(code, messages);
    }
}
