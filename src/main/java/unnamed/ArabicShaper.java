/*
 * Rewrites a string so that each mapped character takes a contextual form, chosen by whether its
 * neighbours fall in the ranges isArabic accepts. The static block fills shapingMap from
 * shapingTable, five chars per entry. shape then looks up each character in that map and picks its
 * isolated, initial, medial or final form from the previous and next characters. For example, in
 * three mapped Arabic characters in a row, the first gets its initial form, the second its medial
 * form and the third its final form.
 */
package unnamed;

import java.util.Hashtable;

public class ArabicShaper {
    // entries of five chars each: the character followed by its four shaped forms
    private final static char[] shapingTable = {};

    private static Hashtable shapingMap = new Hashtable();

    static {
        // The table length must be a multiple of five, or the last group reads past the end and
        // class initialisation fails.
        for (int i = 0; i < shapingTable.length; i += 5) {
            char c = shapingTable[i];
            ShapingForms forms = new ShapingForms(c,
                shapingTable[i + 1], shapingTable[i + 2], shapingTable[i + 3], shapingTable[i + 4]);
            shapingMap.put(new Character(c), forms);
        }
    }
    
    public static boolean isArabic(char c) {
        // Covers the Unicode Arabic block 0600 to 06FF and the presentation forms range FE70 to
        // FEFF.
        return (c >= 0x600 && c <= 0x6ff) || (c >= 0xfe70 && c <= 0xfeff);
    }

    static String shape(String value) {
        boolean containsArabic = false;
        for (int i = 0; i < value.length(); i++) {
            if (isArabic(value.charAt(i))) {
                containsArabic = true;
                break;
            }
        }
        // A string with no character in those ranges comes back as the same object, untouched.
        if (!containsArabic) {
            return value;
        }

        String result = "";
        boolean isPrevArabic = false;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            char newChar = c;
            ShapingForms forms = (ShapingForms)shapingMap.get(new Character(c));
            if (forms != null) {
                // The last character has no successor, so char 0 is tested instead; isArabic
                // rejects it, so the last character counts as the end of a word.
                boolean isNextArabic = isArabic(i + 1 < value.length() ? value.charAt(i + 1) : 0);
                if (isPrevArabic) {
                    if (isNextArabic) {
                        newChar = forms.medial;
                        // A zero form means that form does not exist, so the final form is used
                        // instead.
                        if (newChar == 0) {
                            newChar = forms.finalForm;
                        }
                    }
                    else {
                        newChar = forms.finalForm;
                    }
                }
                else {
                    if (isNextArabic) {
                        newChar = forms.initial;
                        if (newChar == 0) {
                            newChar = forms.finalForm;
                        }
                    }
                    else {
                        newChar = forms.isolated;
                    }
                }

                Log2.log(1, "Converting Arabic 0x%x to 0x%x\n", c, newChar);
            }
            result += newChar;
            // isPrevArabic follows the input character, not the shaped one, and it is also true
            // for Arabic characters that have no map entry.
            isPrevArabic = isArabic(c);
        }
        return result;
    }
}
