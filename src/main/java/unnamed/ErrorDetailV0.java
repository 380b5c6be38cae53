/*
 * A PDU made for SNMP version 1 (version 0 on the wire).
 */
package unnamed;

public class ErrorDetailV0 extends ErrorDetail {

    private static final long serialVersionUID = 1L;

    public ErrorDetailV0() {
    }

    protected Context4 newInstance() {
        return new ErrorDetailV0();
    }
}
