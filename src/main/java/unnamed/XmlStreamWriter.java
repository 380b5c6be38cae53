/*
 * Wraps an OutputStream with a RecordEncoder and forwards record, byte and int writes to it. The
 * output is framed by start, which writes '<' and then an encoder separator, and by finish, which
 * flushes the encoder, writes a separator, and then writes '>' and a newline. flushOutput first
 * writes a zero byte through the encoder, then finishes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class XmlStreamWriter implements RecordOutput {
    RecordEncoder encoder;
    OutputStream outStream;

    public XmlStreamWriter(OutputStream outStream) {
        this.outStream = outStream;
        encoder = new RecordEncoder(this.outStream);
    }

    @Override
    public void setCompression(int compressionMode) throws IOException {
        encoder.setCompression(compressionMode);
    }

    @Override
    public void flushOutput() throws IOException {
        encoder.writeByte((byte) 0);
        finish();
    }

    @Override
    public void setPosition(long pos) throws IOException {
        encoder.setPosition(pos);
    }

    @Override
    public void writeRecord(ByteReader header, int bodyLength) throws IOException {
        encoder.writeRecord(header, bodyLength);
    }

    @Override
    public void finish() throws IOException {
        encoder.flush();
        encoder.writeSeparator();
        // These bytes go straight to the stream after encoder.flush(), so they come after
        // everything the encoder has written.
        outStream.write(">\n".getBytes());
    }

    @Override
    public void writeBytes(byte[] data, int compressionMode) throws IOException {
        encoder.writeBytes(data, compressionMode);
    }

    @Override
    public void writeInts(int[] data, int compressionMode) throws IOException {
        encoder.writeInts(data, compressionMode);
    }

    @Override
    public void start() throws IOException {
        // opening '<'
        outStream.write(60);
        encoder.writeSeparator();
    }
}
