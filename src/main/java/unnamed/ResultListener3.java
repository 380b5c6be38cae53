/*
 * Receives the message (an ObjectIdNode, the extended response) that a PrintTaskThread hands on, as
 * PrinterCallback does for PrinterSearchThread.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(LdapMessage result);
}
