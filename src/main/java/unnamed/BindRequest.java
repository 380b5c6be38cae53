/*
 * RPC bind PDU sent through the named pipe: the common header, the fragment sizes this side
 * accepts, association group 0 and the list of presentation contexts.
 */
package unnamed;

import java.io.IOException;

public class BindRequest extends PipeMessage {
    private static final int MAX_FRAGMENT = 4280;
    private final SectionTable contexts = new SectionTable();

    public BindRequest(BlockHeader2 transport, int fileId) {
        super(transport, fileId);
    }

    public void addContext(SyntaxContext context) {
        this.contexts.addEntry(context);
    }

    @Override
    protected void writeBody(EndianDataWriter wtr) throws IOException {
        this.transport.write(wtr);
        wtr.writeShort(MAX_FRAGMENT);
        wtr.writeShort(MAX_FRAGMENT);
        wtr.writeInt(0);
        this.contexts.writeTo(wtr);
    }
}
