/*
 * Package-private holder of the state of a DialogTags credentials dialog, with no behaviour of its
 * own; only results and pauseHandler are created with the object and can't be reassigned, while
 * every other field starts at its default.
 */
package unnamed;

class ScanSession
{
    String title;
    CredentialsRequest target;
    boolean checking;
    DialogTags fragment;
    String header;
    String server;
    String userName;
    String password;
    boolean saveCredentials;
    boolean showPassword;
    String domainName;
    String defaultDomainName;
    final EventArg results = new TripleValueRecord();
    final CredentialsHandler pauseHandler = new CredentialsHandler();

    ScanSession()
    {
    }
}
