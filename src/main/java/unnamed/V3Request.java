/*
 * An SNMPv3 request PDU made by Container: the PDU scoped by a context id and context name.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class V3Request extends Context4 {

    private static final long serialVersionUID = 1L;

    private UserName contextEngineId = new UserName();

    private UserName contextName = new UserName();

    public V3Request() {
    }

    public void setContextId(UserName contextEngineId) {
        this.contextEngineId = contextEngineId;
    }

    public UserName getContextEngineId() {
        return contextEngineId;
    }

    public void setContextName(UserName contextName) {
        this.contextName = contextName;
    }

    public UserName getContextName() {
        return contextName;
    }

    public int getScopedLength() {
        int length = contextEngineId.getEncodedLength() + contextName.getEncodedLength() + super.getEncodedLength();
        return length + BerCodec.getLengthBytes(length) + 1;
    }

    public void encode(OutputStream out) throws IOException {
        BerCodec.encodeHeader(out, 48, contextEngineId.getEncodedLength() + contextName.getEncodedLength() + super.getEncodedLength());
        contextEngineId.encode(out);
        contextName.encode(out);
        super.encode(out);
    }

    public void decode(BerInput in) throws IOException {
        ByteHolder type = new ByteHolder();
        BerCodec.decodeHeader(in, type);
        if (type.getValue() != 48) {
            throw new IOException("Encountered invalid tag, SEQUENCE expected: " + type.getValue());
        }
        contextEngineId.decode(in);
        contextName.decode(in);
        super.decode(in);
    }

    protected Context4 newInstance() {
        return new V3Request();
    }
}
