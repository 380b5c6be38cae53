/*
 * The character map of one font style, as segments of character codes: the first (usTable) and
 * last (ueTable) code of each segment, the delta added to a code (dlTable) and the offset into
 * the glyph array (osTable). FontEntry fills the tables from the font cache on first use and
 * clears them to release the memory.
 */
package unnamed;

public class CharsetInfo {
    public char[] usTable;
    public char[] ueTable;
    public char[] dlTable;
    public char[] osTable;
}
