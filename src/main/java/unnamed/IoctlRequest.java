/*
 * The SMB transaction request (0x25) that carries a TransactionRequest to a named pipe: its words
 * give the counts and offsets of the parameters and data and end with the setup words (the
 * request's signature); its data is the pipe name, then the parameters, then the data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class IoctlRequest extends BaseRecord2 {
    private final TransactionRequest transaction;

    public IoctlRequest(TransactionRequest transaction) {
        super((byte) 0x25);
        this.transaction = transaction;
    }

    /**
     * The header always says unicode, so the name is UTF-16LE after a pad byte that puts it on an
     * even offset.
     */
    private byte[] name() throws IOException {
        byte[] text = (transaction.getEndpoint() + "\0").getBytes("UTF-16LE");
        byte[] name = new byte[text.length + 1];
        System.arraycopy(text, 0, name, 1, text.length);
        return name;
    }

    @Override
    protected byte[] buildHeader() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] setup = transaction.getSignature();
            byte[] params = transaction.getParams();
            byte[] data = transaction.getData();
            // header, word count, 28 bytes of words, setup words and byte count come first
            int paramOffset = 32 + 1 + 28 + setup.length + 2 + name().length;
            DataWriter out = new DataWriter(baos);
            out.writeShort(params.length);
            out.writeShort(data.length);
            out.writeShort(1024);
            out.writeShort(transaction.getType());
            out.writeByte(0);
            out.writeByte(0);
            out.writeShort(0);
            out.writeInt(0);
            out.writeShort(0);
            out.writeShort(params.length);
            out.writeShort(paramOffset);
            out.writeShort(data.length);
            out.writeShort(paramOffset + params.length);
            out.writeByte(setup.length / 2);
            out.writeByte(0);
            out.write(setup);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
        return baos.toByteArray();
    }

    @Override
    protected byte[] buildBody() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            baos.write(name());
            baos.write(transaction.getParams());
            baos.write(transaction.getData());
        } catch (IOException e) {
            Log.logThrowable(e);
        }
        return baos.toByteArray();
    }
}
