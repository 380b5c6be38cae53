package unnamed;

import java.util.Hashtable;

/**
 * Replaces Arabic characters with their contextual forms.
 */


public class BidiDetector {
    // groups of five chars: the character followed by its four forms
    private static final char[] shapingTable = {
    };
    private static Hashtable shapingMap = new Hashtable();

    static {
        for (int i = 0; i < shapingTable.length; i += 5) {
            char c = shapingTable[i];
            CharMapping2 mapping = new CharMapping2(c, shapingTable[i + 1], shapingTable[i + 2], shapingTable[i + 3], shapingTable[i + 4]);
            shapingMap.put(new Character(c), mapping);
        }
    }

    public static boolean isArabic(char c) {
        return c >= 0x600 && c <= 0x6ff || c >= 0xfe70 && c <= 0xfeff;
    }

    static String shape(String text) {
        boolean foundArabic = false;
        for (int i = 0; i < text.length(); i++) {
            if (isArabic(text.charAt(i))) {
                foundArabic = true;
                break;
            }
        }
        if (foundArabic) {
            boolean prevArabic = false;
            boolean nextArabic;
            String shapedText = "";
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                CharMapping2 mapping = (CharMapping2) shapingMap.get(new Character(c));
                char c2 = c;
                if (mapping != null) {
                    nextArabic = isArabic(i + 1 < text.length() ? text.charAt(i + 1) : 0);
                    if (prevArabic) {
                        if (nextArabic) {
                            c2 = mapping.fourthChar;
                            if (c2 == 0) c2 = mapping.thirdChar;
                        } else {
                            c2 = mapping.thirdChar;
                        }
                    } else {
                        if (nextArabic) {
                            c2 = mapping.fifthChar;
                            if (c2 == 0) c2 = mapping.secondChar;
                        } else {
                            c2 = mapping.secondChar;
                        }
                    }
                    DebugLog2.log(1, "Converting Arabic 0x%x to 0x%x\n", c, c2);
                }
                shapedText += c2;
                prevArabic = isArabic(c);
            }
            text = shapedText;
        }

        return text;
    }
}
