/*
 * Android input filter that drops spaces, control characters and the characters " * / : ; < > ? \
 * | from entered text, keeping every other character in its order.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

class FilenameInputFilter implements InputFilter {
	@Override
	public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
		int N = end - start;
		if (N <= 0) return null;
		StringBuilder sb = new StringBuilder();
		for (int i=start; i<end; i++) {
			char c = src.charAt(i);
			if (c>' ') {
				switch (c) {
					case '"': case '*': case '/': case ':': case ';':
					case '<': case '>': case '?': case '\\':case '|':
						continue;
					default:
						break; /* switch */
				}
				sb.append(c);
			}
		} /* for i */
		// Returns null (keep the entered range) when nothing was dropped, otherwise the shorter builder.
		return (sb.length()==N)? null : sb;
	}
}
