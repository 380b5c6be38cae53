/*
 * An SNMP variable binding: an object identifier and the value bound to it (NULL in a request),
 * BER-coded as a SEQUENCE of the two.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

public class VarBind implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private AuthInfo oid;

    private AsnValue variable;

    public VarBind() {
        this(new AuthInfo());
    }

    public VarBind(AuthInfo oid) {
        this(oid, new NullValue());
    }

    public VarBind(AuthInfo oid, AsnValue variable) {
        this.oid = oid;
        this.variable = variable;
    }

    public AuthInfo getOid() {
        return oid;
    }

    public void setOid(AuthInfo oid) {
        this.oid = oid;
    }

    public AsnValue getVariable() {
        return variable;
    }

    public void setVariable(AsnValue variable) {
        this.variable = variable;
    }

    public AsnValue getValue() {
        return variable;
    }

    public void setValue(AsnValue variable) {
        this.variable = variable;
    }

    public boolean isException() {
        return NullValue.isExceptionSyntax(variable.getSyntax());
    }

    public Object copy() {
        return new VarBind((AuthInfo) oid.copy(), (AsnValue) variable.copy());
    }

    public Object clone() {
        return copy();
    }

    public int getPayloadLength() {
        return oid.getEncodedLength() + variable.getEncodedLength();
    }

    public int getEncodedLength() {
        int length = getPayloadLength();
        return length + BerCodec.getLengthBytes(length) + 1;
    }

    public void encode(OutputStream out) throws IOException {
        BerCodec.encodeHeader(out, 48, getPayloadLength());
        oid.encode(out);
        variable.encode(out);
    }

    public void decode(BerInput in) throws IOException {
        ByteHolder type = new ByteHolder();
        BerCodec.decodeHeader(in, type);
        if (type.getValue() != 48) {
            throw new IOException("Invalid sequence encountered when decoding a variable binding: " + type.getValue());
        }
        oid = new AuthInfo();
        oid.decode(in);
        variable = decodeVariable(in);
    }

    /** Reads one value of any type that SNMP agents answer with. */
    static AsnValue decodeVariable(BerInput in) throws IOException {
        java.nio.ByteBuffer buffer = in.getBuffer();
        int type = buffer.get(buffer.position()) & 0xFF;
        AsnValue value;
        switch (type) {
        case 2:
            value = new ObjectKey();
            break;
        case 4:
            value = new UserName();
            break;
        case 6:
            value = new AuthInfo();
            break;
        case 64:
            value = new IpAddressValue();
            break;
        case 65:
            value = new Counter();
            break;
        case 66:
            value = new UnsignedIntegerValue();
            break;
        case 67:
            value = new TimeTicks();
            break;
        case 70:
            value = new Counter64Value();
            break;
        case 68:
            value = new OctetStringValue();
            break;
        default:
            value = new NullValue();
        }
        value.decode(in);
        return value;
    }

    public String toString() {
        return oid + " = " + variable;
    }
}
