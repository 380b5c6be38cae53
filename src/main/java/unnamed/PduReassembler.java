/*
 * Joins the stub data of the response fragments of one call, in arrival order, until the fragment
 * with the last-fragment flag has been added.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class PduReassembler {
    private final ByteArrayOutputStream stub = new ByteArrayOutputStream();
    private BlockHeader2 first;
    private boolean complete;

    public void add(ResponsePdu fragment) {
        if (this.first == null) {
            this.first = fragment.getHeader();
        }
        byte[] data = fragment.getStub();
        this.stub.write(data, 0, data.length);
        this.complete = fragment.getHeader().hasFlagTwo();
    }

    public boolean isComplete() {
        return this.complete;
    }

    public ResponsePdu getPdu() {
        if (this.first == null) return null;
        ResponsePdu whole = new ResponsePdu(this.first, null);
        whole.stub = this.stub.toByteArray();
        return whole;
    }
}
