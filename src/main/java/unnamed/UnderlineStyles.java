/*
 * Maps underline style names to integer codes through a table filled once when the class loads.
 * codeFor returns -1 for any name not in the table, including null.
 */
package unnamed;

import java.util.HashMap;

public class UnderlineStyles {
	private static final String [] styleNames =
		new String[] {"none", "sng", "words", "dbl", "dotted", "dash", "dotDash", "dotDotDash", "wavy",
						"dottedHeavy", "dashHeavy", "dotDashHeavy", "dotDotDashHeavy", "wavyHeavy",
						"dashLong", "wavyDbl", "dashLongHeavy"};
	// Underline codes, in the same order as styleNames

	private static final int [] styleCodes =
		new int[] {0, 1, 2, 3, 4, 7, 9, 10, 11, 20, 23, 25, 26, 27, 39, 43, 55};
	private static final HashMap codeMap;
	
	static {
		codeMap = new HashMap(styleCodes.length);
		// Names and codes are paired by index, so "dbl" maps to 3; styleNames must be at least as
		// long as styleCodes, or loading throws.
		for(int i=0; i<styleCodes.length; i++) {
			codeMap.put(styleNames[i], new Integer(styleCodes[i]));
		}
	}
	
	public static int codeFor(String style) {
		Integer t = (Integer)codeMap.get(style);
		if(t == null) return -1;
		return t.intValue();
	}
}
