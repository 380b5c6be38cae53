/*
 * The SMB negotiate request (0x72): no parameter words, and the dialects that the client speaks
 * as its data, each written by StringEntry. The reply gives the index of the one chosen.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class NegotiateRequest extends BaseRecord2 {
    private final Vector dialects = new Vector();

    public NegotiateRequest() {
        super((byte) 0x72);
    }

    public final void addDialect(StringEntry dialect) {
        dialects.add(dialect);
    }

    @Override
    protected byte[] buildHeader() {
        return defaultKey;
    }

    @Override
    protected byte[] buildBody() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            DataWriter out = new DataWriter(baos);
            for (int i = 0; i < dialects.size(); i++) {
                ((StringEntry) dialects.get(i)).writeTo(out);
            }
        } catch (IOException e) {
            Log.logThrowable(e);
        }
        return baos.toByteArray();
    }
}
