/*
 * The stub data of an RPC response, from one fragment or from all fragments of a call joined;
 * writeTo decodes it into the call object that sent the request.
 */
package unnamed;

import java.io.IOException;

public class ResponsePdu {
    private final BlockHeader2 header;
    private final byte[] stub;

    ResponsePdu(BlockHeader2 header, byte[] stub) {
        this.header = header;
        this.stub = stub;
    }

    public BlockHeader2 getHeader() {
        return this.header;
    }

    public byte[] getStub() {
        return this.stub;
    }

    public void writeTo(BinaryStructure container) throws IOException {
        container.parseFrom(this.stub, 0);
    }
}
