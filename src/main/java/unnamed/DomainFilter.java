/*
 * Input filter of the domain box: drops the characters that a Windows domain name cannot hold.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

class DomainFilter implements InputFilter {

    private static final String INVALID = "\\/:*?\"<>|";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (INVALID.indexOf(c) >= 0) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the source as it is.
        return kept;
    }
}
