/*
 * Cuts a request that is larger than the negotiated transmit size into request fragments: each
 * repeats the request header with its own first/last flags and length, followed by the next slice
 * of the stub data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PduFragmenter {
    private final DataRecord request;
    private final byte[] payload;
    private final int maxStub;
    private int offset;
    private byte[] fragment;

    public PduFragmenter(DataRecord request, int maxTransmit) throws IOException {
        this.request = request;
        this.payload = request.getPayload();
        this.maxStub = maxTransmit - request.headerSize();
        this.fragment = build();
    }

    private byte[] build() throws IOException {
        int len = Math.min(this.maxStub, this.payload.length - this.offset);
        BlockHeader2 header = this.request.transport;
        header.removeFlags(3);
        if (this.offset == 0) header.addFlags(1);
        if (this.offset + len >= this.payload.length) header.addFlags(2);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        EndianDataWriter wtr = new EndianDataWriter(bos);
        this.request.writeHeader(wtr);
        wtr.write(this.payload, this.offset, len);
        byte[] data = bos.toByteArray();
        header.writeLength(data);
        return data;
    }

    public boolean isFinished() {
        return this.fragment == null;
    }

    public byte[] getData() {
        return this.fragment;
    }

    public int getFragmentSize() {
        return this.fragment.length;
    }

    public void nextFragment() throws IOException {
        this.offset += this.fragment.length - this.request.headerSize();
        this.fragment = (this.offset < this.payload.length) ? build() : null;
    }
}
