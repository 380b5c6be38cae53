/*
 * Keeps static tables of missing glyph codepoints and prints a report of each one with its name
 * and use count through DebugLog2.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class GlyphReport {
	private static Hashtable missingGlyphs = new Hashtable();
	// Hashtable<int codepoint, int count> - codepoints of the missing glyphs and how
	// many times each is used
	private static Hashtable missingUses = new Hashtable();
	private static boolean verbose = false;

    //Display a list of all the missing MM glyphs required in the document
    public static void reportMissingGlyphs() {
        int codepoint, nuses;
		// Hashtable enumeration has no defined order, so codepoints print in no fixed sequence.
		Enumeration e = missingUses.keys();

		// The header line prints only when at least one codepoint was recorded, so an empty table
		// prints nothing.
		if (e.hasMoreElements()) {
			DebugLog2.logMessage(1, "Missing MM glyphs and occurrences:\n");

			while (e.hasMoreElements()) {
				codepoint = ((Integer)e.nextElement()).intValue();
				nuses = ((Integer)missingUses.get(new Integer(codepoint))).intValue();
				DebugLog2.log(1, "  0x%x ", codepoint);
				DebugLog2.log(1, "(%s) ", GlyphNames.getName(codepoint));
				DebugLog2.log(1, "%d uses\n", nuses);
			}
		}
    }
}
