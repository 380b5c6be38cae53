/*
 * Shared settings of the record readers of a binary file.
 */
package unnamed;

public class ReaderContext {
    public boolean littleEndian = true;
}
