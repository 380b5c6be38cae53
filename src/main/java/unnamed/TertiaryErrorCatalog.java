/*
 * Error catalog for the system codes above 1245 that logon and RPC calls return: bad
 * credentials, disabled accounts, unknown domains and unreachable RPC servers.
 */
package unnamed;

public class TertiaryErrorCatalog extends ErrorCatalog {

    private static final NamedId[] messages = {
            new NamedId(1326, "Logon failure: unknown user name or bad password."),
            new NamedId(1327, "Logon failure: user account restriction."),
            new NamedId(1330, "Logon failure: the specified account password has expired."),
            new NamedId(1331, "Logon failure: account currently disabled."),
            new NamedId(1355, "The specified domain either does not exist or could not be contacted."),
            new NamedId(1722, "The RPC server is unavailable."),
            new NamedId(1801, "The printer name is invalid.") };

    protected TertiaryErrorCatalog() {
        super(1246, 1999);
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
