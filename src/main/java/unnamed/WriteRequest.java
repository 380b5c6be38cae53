/*
 * The SMB write request (0x2f, AndX) that sends bytes into an open file or pipe: its words name
 * the file id, offset 0, message-start write mode and the length and offset of the data, which
 * follows the 59 bytes of header, word count, words and byte count of a single-command message.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WriteRequest extends BaseRecord2 {
    private final int fileId;
    private final byte[] payload;

    public WriteRequest(int fileId, byte[] payload) {
        super((byte) 0x2f);
        this.fileId = fileId;
        this.payload = payload;
    }

    @Override
    protected byte[] buildHeader() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            DataWriter out = new DataWriter(baos);
            writeAndX(out);
            out.writeShort(fileId);
            out.writeInt(0);
            out.writeInt(0);
            out.writeShort(8);
            out.writeShort(payload.length);
            out.writeShort(0);
            out.writeShort(payload.length);
            out.writeShort(59);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
        return baos.toByteArray();
    }

    @Override
    protected byte[] buildBody() {
        return payload;
    }
}
