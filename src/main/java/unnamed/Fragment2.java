/*
 * One fragment of a remote call message that arrives in several pieces: the first carries the
 * header, every one carries a part of the data, and the last closes the set. FragmentCollector
 * joins them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public interface Fragment2 {

    boolean isFirst();

    boolean isLast();

    void writeHeader(ByteArrayOutputStream out) throws IOException;

    void writeData(ByteArrayOutputStream out) throws IOException;
}
