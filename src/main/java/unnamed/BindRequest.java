/*
 * RPC bind PDU sent through the named pipe: the common header, the fragment sizes this side
 * accepts, association group 0 and the list of presentation contexts.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BindRequest extends PipeMessage {
    private static final int MAX_FRAGMENT = 4280;
    private final List contexts = new ArrayList();

    public BindRequest(BlockHeader2 transport, int fileId) {
        super(transport, fileId);
    }

    public void addContext(SyntaxContext context) {
        this.contexts.add(context);
    }

    @Override
    protected void writeBody(EndianDataWriter wtr) throws IOException {
        this.transport.write(wtr);
        wtr.writeShort(MAX_FRAGMENT);
        wtr.writeShort(MAX_FRAGMENT);
        wtr.writeInt(0);
        wtr.writeByte(this.contexts.size());
        wtr.writeByte(0);
        wtr.writeShort(0);
        for (int i = 0; i < this.contexts.size(); i++) {
            ((SyntaxContext) this.contexts.get(i)).write(wtr, i);
        }
    }
}
