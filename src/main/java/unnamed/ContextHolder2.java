/*
 * The SNMPv1 message processing model (model 0); it makes the PDUs of version 1 requests.
 */
package unnamed;

public class ContextHolder2 {

    public int getId() {
        return 0;
    }
}
