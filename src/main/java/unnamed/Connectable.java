/*
 * An object that a font file or a text run stores with itself: it is written to a data stream and
 * read back under its type id.
 */
package unnamed;

import java.io.IOException;

public interface Connectable extends Streamable {
}
