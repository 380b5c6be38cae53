/*
 * Package-private holder of per-scan state with no behaviour of its own; only results and timer
 * are created with the object and can't be reassigned, while every other field starts at its
 * default.
 */
package unnamed;

class ScanSession
{
    String title;
    CredentialsRequest loader;
    boolean active;
    DialogTags source;
    String label;
    String summary;
    String detail;
    String status;
    boolean ready;
    boolean cancelled;
    String key;
    String owner;
    final EventArg results = new TripleValueRecord();
    final CredentialsHandler timer = new CredentialsHandler();

    ScanSession()
    {
    }
}
