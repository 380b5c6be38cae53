/*
 * The variable-length extra bytes that follow a record header; the header's checksum field holds
 * their length.
 */
package unnamed;

import java.io.IOException;

public class ExtraData {
    private byte[] data = new byte[0];

    public ExtraData() {
    }

    public int getLength() {
        return data.length;
    }

    public void readFrom(DataReader reader, int length) throws IOException {
        data = new byte[length];
        if (reader.read(data) != length) {
            throw new java.io.EOFException();
        }
    }

    public void read(DataReader reader, int length) throws IOException {
        readFrom(reader, length);
    }

    public void writeTo(DataWriter writer) throws IOException {
        writer.write(data);
    }
}
