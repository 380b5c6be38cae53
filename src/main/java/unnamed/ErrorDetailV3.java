/*
 * A PDU made for SNMP version 3: a scoped PDU.
 */
package unnamed;

public class ErrorDetailV3 extends ScopedPdu {

    private static final long serialVersionUID = 1L;

    public ErrorDetailV3() {
    }

    protected Context4 newInstance() {
        return new ErrorDetailV3();
    }
}
