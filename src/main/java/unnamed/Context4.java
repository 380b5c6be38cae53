/*
 * An SNMP PDU: its type (GET -96, GETNEXT -95, RESPONSE -94, SET -93, GETBULK -91, INFORM -90,
 * TRAP -89, REPORT -88, as signed bytes), request id, error status and index (or non-repeaters
 * and max-repetitions for GETBULK) and its variable bindings, BER-coded as the type's SEQUENCE.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Vector;

public class Context4 implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private static final String[] ERROR_STATUS = { "Success", "Too big", "No such name", "Bad value", "Read only",
            "General variable binding error", "No access", "Wrong type", "Wrong length", "Wrong encoding",
            "Wrong value", "No creation", "Inconsistent value", "Resource unavailable", "Commit failed",
            "Undo failed", "Authorization error", "Not writable", "Inconsistent naming" };

    protected Vector variableBindings = new Vector();

    protected ObjectKey requestId = new ObjectKey();

    protected ObjectKey errorStatus = new ObjectKey();

    protected ObjectKey errorIndex = new ObjectKey();

    protected int type = -96;

    public Context4() {
    }

    public static String describeType(int type) {
        switch (type) {
        case -96:
            return "GET";
        case -95:
            return "GETNEXT";
        case -94:
            return "RESPONSE";
        case -93:
            return "SET";
        case -91:
            return "GETBULK";
        case -90:
            return "INFORM";
        case -89:
            return "TRAP";
        case -88:
            return "REPORT";
        case -92:
            return "V1TRAP";
        default:
            return "unknown";
        }
    }

    public static String describeErrorStatus(int status) {
        if (status < 0) {
            return "SNMP error " + status;
        }
        return status < ERROR_STATUS.length ? ERROR_STATUS[status] : "Unknown error: " + status;
    }

    public void addVarBind(VarBind vb) {
        variableBindings.addElement(vb);
    }

    public VarBind get(int index) {
        return (VarBind) variableBindings.get(index);
    }

    public VarBind getBinding(int index) {
        return get(index);
    }

    public void set(int index, VarBind vb) {
        variableBindings.set(index, vb);
    }

    public int size() {
        return variableBindings.size();
    }

    public Vector getValues() {
        return variableBindings;
    }

    public void clear() {
        variableBindings.clear();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isConfirmed() {
        return type != -94 && type != -89 && type != -88 && type != -92;
    }

    public ObjectKey getRequestId() {
        return requestId;
    }

    public void setRequestId(ObjectKey requestId) {
        this.requestId = requestId;
    }

    public int getErrorStatus() {
        return errorStatus.getValue();
    }

    public void setErrorStatus(int status) {
        errorStatus.setValue(status);
    }

    public String getErrorStatusText() {
        return describeErrorStatus(getErrorStatus());
    }

    public int getErrorIndex() {
        return errorIndex.getValue();
    }

    public void setErrorIndex(int index) {
        errorIndex.setValue(index);
    }

    /** GETBULK keeps its non-repeaters where other PDUs keep the error status. */
    public void setNonRepeaters(int n) {
        errorStatus.setValue(n);
    }

    public int getNonRepeaters() {
        return errorStatus.getValue();
    }

    /** GETBULK keeps its max-repetitions where other PDUs keep the error index. */
    public void setMaxRepetitions(int n) {
        errorIndex.setValue(n);
    }

    public int getMaxRepetitions() {
        return errorIndex.getValue();
    }

    private int getBindingsLength() {
        int length = 0;
        for (int i = 0; i < variableBindings.size(); i++) {
            length += get(i).getEncodedLength();
        }
        return length;
    }

    public int getPayloadLength() {
        int bindings = getBindingsLength();
        return requestId.getEncodedLength() + errorStatus.getEncodedLength() + errorIndex.getEncodedLength()
                + bindings + BerCodec.getLengthBytes(bindings) + 1;
    }

    public int getEncodedLength() {
        int length = getPayloadLength();
        return length + BerCodec.getLengthBytes(length) + 1;
    }

    public void encode(OutputStream out) throws IOException {
        BerCodec.encodeHeader(out, type & 0xFF, getPayloadLength());
        requestId.encode(out);
        errorStatus.encode(out);
        errorIndex.encode(out);
        BerCodec.encodeHeader(out, 48, getBindingsLength());
        for (int i = 0; i < variableBindings.size(); i++) {
            get(i).encode(out);
        }
    }

    public void decode(BerInput in) throws IOException {
        ByteHolder pduType = new ByteHolder();
        int length = BerCodec.decodeHeader(in, pduType);
        long start = in.getPosition();
        type = pduType.getValue();
        requestId.decode(in);
        errorStatus.decode(in);
        errorIndex.decode(in);
        ByteHolder seq = new ByteHolder();
        int bindings = BerCodec.decodeHeader(in, seq);
        if (seq.getValue() != 48) {
            throw new IOException("Encountered invalid tag, SEQUENCE expected: " + seq.getValue());
        }
        long bindingsStart = in.getPosition();
        variableBindings.clear();
        while (in.getPosition() - bindingsStart < bindings) {
            VarBind vb = newVarBind();
            vb.decode(in);
            variableBindings.addElement(vb);
        }
        if (BerCodec.isLengthCheckEnabled()) {
            BerCodec.checkLength(length, (int) (in.getPosition() - start), this);
        }
    }

    /** Received bindings are Problems, the form that the MIB tables take them in. */
    protected VarBind newVarBind() {
        return new Problem();
    }

    public Object copy() {
        return clone();
    }

    public Object clone() {
        Context4 copy = newInstance();
        copy.type = type;
        copy.requestId = (ObjectKey) requestId.copy();
        copy.errorStatus = (ObjectKey) errorStatus.copy();
        copy.errorIndex = (ObjectKey) errorIndex.copy();
        for (int i = 0; i < variableBindings.size(); i++) {
            copy.variableBindings.addElement(get(i).copy());
        }
        return copy;
    }

    protected Context4 newInstance() {
        return new Context4();
    }

    public String toString() {
        return describeType(type) + "[requestID=" + requestId + ", errorStatus=" + getErrorStatusText() + "("
                + getErrorStatus() + "), errorIndex=" + getErrorIndex() + ", VBS" + variableBindings + "]";
    }
}
