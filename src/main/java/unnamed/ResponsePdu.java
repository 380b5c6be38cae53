/*
 * Response PDU of an RPC call: after the common header come the allocation hint, the context id,
 * the cancel count and a reserved byte, then the stub data up to the auth verifier. The stub of
 * one fragment, or of all fragments of a call joined, is decoded by writeTo into the call object
 * that sent the request.
 */
package unnamed;

import java.io.IOException;

public class ResponsePdu extends SourceReader {
    byte[] stub;

    ResponsePdu(BlockHeader2 header, byte[] data) {
        super(header, data);
    }

    @Override
    protected void readChunk(int offset) throws IOException {
        int end = Math.min(this.data.length, this.source.getDataLength() & 0xffff);
        int auth = this.source.getDataOffset() & 0xffff;
        // the auth verifier follows an 8-byte trailer header
        if (auth > 0) end -= auth + 8;
        int start = offset + 8;
        this.stub = new byte[Math.max(0, end - start)];
        System.arraycopy(this.data, start, this.stub, 0, this.stub.length);
    }

    public BlockHeader2 getHeader() {
        return this.source;
    }

    public byte[] getStub() {
        return this.stub;
    }

    public void writeTo(BinaryStructure container) throws IOException {
        container.parseFrom(this.stub, 0);
    }
}
