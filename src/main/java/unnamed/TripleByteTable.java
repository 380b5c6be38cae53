/*
 * Reads a fixed count of 24-bit big-endian integers from a stream at construction and serves them
 * by index. Any out-of-range index, including a negative one, gives 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

class TripleByteTable {
    final PngImageReader owner;
    private int[] values;

    // Reads the given number of 24-bit big-endian values from the stream
    TripleByteTable(PngImageReader pir, int readed, InputStream inputStream) {
        owner = pir;
        values = new int[readed];
        for (int index = 0; index < readed; index++) {
            values[index] = 0;
            for (int count = 0; count < 3; count++) {
                try {
                    // Shifts in one byte at a time. A read at end of stream returns -1, which
                    // masks to 0xFF, so a short stream yields 0xFF bytes instead of failing.
                    values[index] = (values[index] << 8) | (inputStream.read() & 0xFF);
                } catch (IOException ex) {
                    Logger.getLogger(PngImageReader.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    int valueAt(int index) {
        if (index < 0 || index >= values.length) {
            return 0;
        } else {
            return values[index];
        }
    }

    int[] getValues() {
        return values;
    }
}
