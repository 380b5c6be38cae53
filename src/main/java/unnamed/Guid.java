/*
 * A 16-byte globally unique id as it is stored in a record: written as its raw bytes.
 */
package unnamed;

import java.io.IOException;

public class Guid {
    private final byte[] bytes;

    public Guid(byte[] bytes) {
        this.bytes = bytes;
    }

    public void writeTo(DataWriter writer) throws IOException {
        writer.write(bytes);
    }
}
