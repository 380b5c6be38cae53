/*
 * A failure while sending or answering an SNMP message.
 */
package unnamed;

public class SnmpException extends Exception {

    private static final long serialVersionUID = 1L;

    public SnmpException() {
    }

    public SnmpException(String message) {
        super(message);
    }

    public SnmpException(String message, Throwable cause) {
        super(message, cause);
    }
}
