/*
 * Maps a font name to a code by lowercase substring search: 3, then 1, then 2, else 0.
 */
package unnamed;

public class FontStyleClassifier {
	public static int classifyStyle(String fontName) {

		String str = fontName.toLowerCase();

		// A match at index 0 does not count, so "BoldFace" returns 0 while "ArialBold" returns 1.
		if (str.indexOf("boldital") > 0 || str.indexOf("demiital") > 0) {
			return 3;
		}

		if (str.indexOf("bold") > 0 || str.indexOf("black") > 0 ||
				str.indexOf("demi") > 0) {
			return 1;
		}

		if (str.indexOf("ital") > 0 || str.indexOf("obli") > 0) {
			return 2;
		}

		return 0;

	}

}
