/*
 * Base for pipe transaction responses. The constructor fixes the signature and endpoint, and a
 * subclass supplies the payload through writeBody. build serializes that payload into one static
 * buffer shared by all instances, keeps the bytes as data, and has the record header write their
 * length.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class PipeResponse extends TransactionRequest {

    /**
     * Shared across every instance, which is why build holds its lock from reset to toByteArray.
     */
    private static final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    protected final RecordHeader2 recordHeader;

    protected PipeResponse(RecordHeader2 header, final int msgid) {
        this.recordHeader = header;
        this.params = EMPTY;
        // msgid is split low byte first. For example, 0x0102 gives bytes 0x02 then 0x01, after the
        // two fixed leading bytes.
        this.signature = new byte[]{0x26, 0x00, (byte) (msgid & 255), (byte) (msgid >> 8 & 255)};
        this.endpoint = "\\PIPE\\";
    }

    protected abstract void writeBody(DataWriter writer) throws IOException;

    @Override
    protected void build() {
        synchronized (buffer) {
            buffer.reset();
            try {
                // If writeBody throws, the exception is logged and whatever was written so far
                // still becomes data.
                writeBody(new DataWriter(buffer));
            } catch (IOException ex) {
                Log.logThrowable(ex);
            } finally {
                try {
                    buffer.flush();
                    // Closing a ByteArrayOutputStream has no effect on its content, so toByteArray
                    // still works afterwards.
                    buffer.close();
                } catch (IOException ex) {
                    Log.logThrowable(ex);
                }
            }
            data = buffer.toByteArray();
            // Runs after data is set so the header sees the final byte count.
            recordHeader.writeLength(data);
        }
    }
}
