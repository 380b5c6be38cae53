/*
 * Record made of its type alone, such as the begin-path, end-path and close-figure records; it
 * writes no body and is 8 bytes long.
 */
package unnamed;

import java.io.IOException;

class EmptyRecord extends BinarySection {
    EmptyRecord(int type) {
        super(type);
    }

    @Override
    public void write(DataWriter out) throws IOException {
    }

    @Override
    public long getSize() {
        return 8;
    }
}
