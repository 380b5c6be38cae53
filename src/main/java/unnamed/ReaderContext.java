/*
 * The character entity table that PostScript font encodings look characters up in.
 */
package unnamed;

public class ReaderContext extends CharEntityTable {
    public boolean littleEndian = true;
}
