/*
 * Writes numbers to an output stream low byte first.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class LittleEndianWriter extends EndianDataOutputStream {
    public LittleEndianWriter(OutputStream out) {
        super(out);
    }
}
