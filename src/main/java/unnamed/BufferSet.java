/*
 * The encoding that a font request carries: the glyph name and the character code of each of the
 * 256 codes, and the items of the table that the codes were read from.
 */
package unnamed;

import java.util.Vector;

public class BufferSet {
    public Vector glyphNames = new Vector();
    public int[] charCodes = new int[256];
    public Vector items;
}
