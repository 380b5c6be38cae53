/*
 * A PDU that is read from a response; its type starts as RESPONSE.
 */
package unnamed;

public class ResponseDetail extends ErrorDetail {

    private static final long serialVersionUID = 1L;

    public ResponseDetail() {
        setType(-94);
    }

    protected Context4 newInstance() {
        return new ResponseDetail();
    }
}
