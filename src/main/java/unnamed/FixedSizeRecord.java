/*
 * Writes three fixed fields and reports a size of 20, which matches the value written in the last
 * field.
 */
package unnamed;

import java.io.IOException;

public class FixedSizeRecord extends BinarySection {
    public FixedSizeRecord() {
        super(14);
    }

    @Override
    public void write(DataWriter out) throws IOException {
        out.writeInt(0);
        out.writeInt(16);
        out.writeUnsignedInt(20L);
    }

    @Override
    public long getSize() {
        return 20L;
    }
}
