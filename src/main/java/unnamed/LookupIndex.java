/*
 * One language entry of a font's name table (Windows platform): the language id, and the charset that it stands for.
 */
package unnamed;

public class LookupIndex {
    private final int languageId;

    public LookupIndex(int languageId) {
        this.languageId = languageId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getCharset() {
        return charsetOf(languageId);
    }

    /** The Windows charset of a language id: 128 Japanese, 129 Korean, 134 and 136 Chinese, 0 else. */
    public static int charsetOf(int languageId) {
        switch (languageId & 0x3FF) {
            case 0x11:
                return 128;
            case 0x12:
                return 129;
            case 0x04:
                return (languageId == 0x0404 || languageId == 0x0C04 || languageId == 0x1404) ? 136 : 134;
            case 0x19:
            case 0x22:
            case 0x23:
            case 0x02:
                return 204;
            case 0x08:
                return 161;
            case 0x1F:
                return 162;
            case 0x0D:
                return 177;
            case 0x01:
                return 178;
            case 0x1E:
                return 222;
            default:
                return 0;
        }
    }
}
