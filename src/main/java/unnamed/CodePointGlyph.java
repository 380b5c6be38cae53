/*
 * Packs a language code into the low byte of flags and, for Chinese, a region code into the second
 * byte, then translates them to a Windows charset byte. The flags come either straight from the
 * int constructor or from a language and country string pair. getCharset switches on the low byte
 * and hands the Chinese case to selectCodePage with the second byte. codePageToCharset is a
 * separate mapping that starts from a numeric code page.
 */
package unnamed;

public class CodePointGlyph {
    public CodePointGlyph(final int f) {
        flags = f;
    }

    public CodePointGlyph(final String l, final String c) {
        // Flags begin at 0 before any language code is ORed in, and an unrecognized language
        // leaves them at 0, which getCharset maps to 0.
        flags = 0;

        // Matching is exact and case-sensitive, so an uppercase language such as HU matches
        // nothing, and a null language throws NullPointerException.
        if (l.compareTo("hu") == 0)
            flags |= 0x0E;
        else if (l.compareTo("hr") == 0)
            flags |= 0x1A;
        else if (l.compareTo("pl") == 0)
            flags |= 0x15;
        else if (l.compareTo("cs") == 0)
            flags |= 0x05;
        else if (l.compareTo("sl") == 0)
            flags |= 0x24;
        else if (l.compareTo("sk") == 0)
            flags |= 0x1B;
        else if (l.compareTo("ro") == 0)
            flags |= 0x18;
        else if (l.compareTo("ja") == 0)
            flags |= 0x11;
        else if (l.compareTo("ko") == 0)
            flags |= 0x12;
        else if (l.compareTo("ar") == 0)
            flags |= 0x01;
        else if (l.compareTo("et") == 0)
            flags |= 0x25;
        else if (l.compareTo("lv") == 0)
            flags |= 0x26;
        else if (l.compareTo("lt") == 0)
            flags |= 0x27;
        else if (l.compareTo("zh") == 0) {
            // The country string is read only in this branch, so for any other language it may
            // hold any value, even null.
            flags |= 0x04;
            // region code in the second byte
            if (c.compareTo("HK") == 0)
                flags |= 0x0C00;
            else if (c.compareTo("SG") == 0)
                flags |= 0x1000;
            else if (c.compareTo("CN") == 0)
                flags |= 0x0800;
            else if (c.compareTo("TW") == 0)
                flags |= 0x0400;
            else if (c.compareTo("MO") == 0)
                flags |= 0x1400;
        } else if (l.compareTo("el") == 0)
            flags |= 0x08;
        else if (l.compareTo("he") == 0)
            flags |= 0x0D;
        else if (l.compareTo("ru") == 0)
            flags |= 0x19;
        else if (l.compareTo("th") == 0)
            flags |= 0x1E;
        else if (l.compareTo("tr") == 0)
            flags |= 0x1F;
        else if (l.compareTo("vi") == 0)
            flags |= 0x2A;
    }

    /**
     * Codepage to charset.
     * 
     * @param codepage
     * @return the Windows charset byte for the code page, or 0
     */
    public static final byte codePageToCharset(final int codepage) {
        byte cset;
        // Any code page not listed, such as 1252, returns 0.
        switch (codepage) {
        case 874:
            cset = (byte) 0xDE; // Thai
            break;
        case 932:
            cset = (byte) 0x80; // Shift-JIS
            break;
        case 936:
            cset = (byte) 0x86; // GB2312
            break;
        case 949:
            cset = (byte) 0x81; // Hangul
            break;
        case 950:
            cset = (byte) 0x88; // Big5
            break;
        case 1250:
            cset = (byte) 0xEE; // Eastern Europe
            break;
        case 1251:
            cset = (byte) 0xCC; // Cyrillic
            break;
        case 1253:
            cset = (byte) 0xA1; // Greek
            break;
        case 1254:
            cset = (byte) 0xA2; // Turkish
            break;
        case 1255:
            cset = (byte) 0xB1; // Hebrew
            break;
        case 1256:
            cset = (byte) 0xB2; // Arabic
            break;
        case 1257:
            cset = (byte) 0xBA; // Baltic
            break;
        case 1258:
            cset = (byte) 0xA3; // Vietnamese
            break;
        case 1361:
            cset = (byte) 0x82; // Johab
            break;
        default:
            cset = 0;
        }
        return cset;
    }

    /**
     * Translates the language and region held in the flags to a Windows
     * charset byte. If there is no translation, fallback to 0x00.
     * 
     * @return a Windows charset byte
     */
    public final byte getCharset() {
        // For example, flags 0x0C04 give code0 0x04 and code1 0x0C, which selectCodePage turns
        // into 0x88.
        final int code0 = flags & 0xFF; // language code
        // The shift binds tighter than the mask, so this evaluates as (flags >> 8) & 0xFF.
        final int code1 = flags >> 8 & 0xFF; // region code
        byte cset = 0;
        switch (code0) {
        case 0x05:
        case 0x0E:
        case 0x15:
        case 0x18:
        case 0x1A:
        case 0x1B:
        case 0x24:
            cset = (byte) 0xEE; // Eastern Europe
            break;
        case 0x1E:
            cset = (byte) 0xDE; // Thai
            break;
        case 0x19:
            cset = (byte) 0xCC; // Cyrillic
            break;
        case 0x08:
            cset = (byte) 0xA1; // Greek
            break;
        case 0x0D:
            cset = (byte) 0xB1; // Hebrew
            break;
        case 0x2A:
            cset = (byte) 0xA3; // Vietnamese
            break;
        case 0x25:
        case 0x26:
        case 0x27:
            cset = (byte) 0xBA; // Baltic
            break;
        case 0x1F:
            cset = (byte) 0xA2; // Turkish
            break;
        case 0x01:
            cset = (byte) 0xB2; // Arabic
            break;
        case 0x04:
            // Chinese is the only language whose charset depends on the region byte, and an
            // unknown region yields 0.
            cset = (byte) selectCodePage(code1);
            break;
        case 0x11:
            cset = (byte) 0x80; // Shift-JIS
            break;
        case 0x12:
            cset = (byte) 0x81; // Hangul
            break;
        }
        // Language codes with no case, such as 0x00, keep the 0 set before the switch.
        return cset;
    }

    private int selectCodePage(final int code1) {
        int cset;
        // The region values are the constructor's second-byte codes shifted down by eight bits:
        // HK's 0x0C00 arrives as 0x0C and SG's 0x1000 as 0x10.
        switch (code1) {
        case 0x04:
        case 0x0C:
        case 0x14:
            // Traditional Chinese Big5 (TW, HK, MO)
            cset = 0x88;
            break;
        case 0x08:
        case 0x10:
            // Simplified Chinese GB-2312 (CN, SG)
            cset = 0x86;
            break;
        default:
            cset = 0;
        }
        return cset;
    }

    /**
     * The low byte holds the language code and the next byte the Chinese region code; flags are
     * set only in the constructors.
     */
    private int flags;
}
