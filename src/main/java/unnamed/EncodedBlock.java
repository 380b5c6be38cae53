/*
 * Holds a record whose payload is serialized once at construction and later written as a header
 * followed by those bytes. kind is taken from the payload's computeSize and written into the
 * header. A serialization failure is logged and kept, and writeHeader rethrows it, so the error
 * surfaces when the block is written.
 */
package unnamed;

import java.io.IOException;

public class EncodedBlock extends PipeResponse {
    private long offset;
    private int version;
    private Guid headerExt;
    private ExtraData extra;
    private final int kind;
    private byte[] payload;
    private IOException ioError;

    public EncodedBlock(RecordHeader2 header, int version, BinaryStructure payload) {
        super(header, version);
        this.kind = payload.computeSize();
        try {
            this.payload = payload.toBytes();
        } catch (IOException e) {
            this.ioError = e;
            Logger2.logException(this.ioError);
        }
    }

    /**
     * Header size plus payload length; computeHeaderSize supplies the header part.
     */
    public int getTotalSize() {
        return computeHeaderSize() + this.payload.length;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    @Override
    protected void writeBody(DataWriter writer) throws IOException {
        writeHeader(writer);
        writer.write(this.payload);
    }

    public void writeHeader(DataWriter writer) throws IOException {
        if (this.ioError != null) {
            throw this.ioError;
        }
        int checksum;
        if (this.extra != null) {
            checksum = this.extra.getLength();
        } else {
            checksum = 0;
        }
        // The header's checksum slot receives the extra data's length, or 0 when there is no extra
        // data.
        this.recordHeader.setChecksum(checksum);
        // Flag 128 is set exactly when the Guid is written after the fixed fields.
        if (this.headerExt != null) {
            this.recordHeader.setFlag(128);
        }
        this.recordHeader.write(writer);
        writer.writeUnsignedInt(this.offset);
        writer.writeShort(this.version);
        writer.writeShort(this.kind);
        if (this.headerExt != null) {
            this.headerExt.writeTo(writer);
        }
        if (this.extra != null) {
            this.extra.writeTo(writer);
        }
    }

    /**
     * Counts 24 fixed bytes, plus 16 when the Guid is present, plus the extra length. For example,
     * with a Guid and 8 bytes of extra data: 16 + 24 + 8 = 48.
     */
    public int computeHeaderSize() {
        int headerSize;
        int extraSize = 0;
        if (this.headerExt != null) {
            headerSize = 16;
        } else {
            headerSize = 0;
        }
        headerSize += 24;
        if (this.extra != null) {
            return headerSize + this.extra.getLength();
        }
        return headerSize + extraSize;
    }
}
