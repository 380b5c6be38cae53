/*
 * Answers, per character, whether it may start or end a line or be broken around. Bit 0x1 of
 * ruleFlags reports start mode and bit 0x4 controls the fullwidth punctuation cases; the start and
 * end tests apply only to runs whose TextStyle2 reports an MS font.
 */
package unnamed;

public class LineBreakRules {
    /**
     * Default 5 sets bits 0x1 and 0x4, so both are on.
     */
    public int ruleFlags = 5;
    public int sizeLimit = 6;
    public int startStyle = 1;
    public int endStyle = 2;
    public int mode = 0;
    public int spacingMode = 1;
    public String closingPunctuation =
            "!%),.:;?]}\u00a2\u00b0\u2019\u201d\u2030\u2032\u2033\u2103\u3001\u3002\u3005\u3009\u300b\u300d\u300f\u3011\u3015\u309b\u309c\u309d\u309e\u30fb\u30fd\u30fe\uff01\uff05\uff09" +
                    "\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff5d\uff61\uff63\uff64\uff65\uff9e\uff9f\uffe0";
    public String openingPunctuation =
            "$([\\{\u00a3\u00a5\u2018\u201c\u3008\u300a\u300c\u300e\u3010\u3014\uff04\uff08\uff3b\uff5b\uff62\uffe1\uffe5";

    public LineBreakRules() {
    }

    /**
     * Strings are shared, not copied, as String is immutable.
     */
    public LineBreakRules(LineBreakRules other) {
        this.ruleFlags = other.ruleFlags;
        this.sizeLimit = other.sizeLimit;
        this.startStyle = other.startStyle;
        this.endStyle = other.endStyle;
        this.mode = other.mode;
        this.spacingMode = other.spacingMode;
        this.closingPunctuation = other.closingPunctuation;
        this.openingPunctuation = other.openingPunctuation;
    }

    /**
     * True for U+FF0C or any char from U+3000 to U+3020 inclusive.
     */
    public boolean isFullwidthPunctuation(char ch) {
        boolean result = false;
        switch (ch) {
            case '\uff0c':
                result = true;
                break;
            default:
                break;
        }
        // CJK symbols and punctuation block
        if ((ch >= '\u3000') && (ch <= '\u3020')) {
            result = true;
        }
        return result;
    }

    boolean isHalfwidthSymbol(char ch) {
        return (ch >= '\uff5b') && (ch <= '\uff9f');
    }

    public boolean isFullwidthPunctuationAllowed(char ch) {
        return (isFullwidthPunctuation(ch)) && ((this.ruleFlags & 0x4) > 0);
    }

    public boolean isStartMode() {
        return ((this.ruleFlags & 0x1) > 0);
    }

    public boolean allowsStartChar(char ch, TextStyle2 fontRun) {
        boolean result = true;
        if (this.closingPunctuation != null) {
            int i = this.closingPunctuation.indexOf(ch);
            if ((fontRun.isMsFont()) && (i >= 0) &&
                    ((!isFullwidthPunctuation(ch))
                            || ((this.ruleFlags & 0x4) != 0))) {
                result = false;
            }
        }
        return result;
    }

    /**
     * U+FF10 to U+FF1A never break; U+FF5B to U+FF9F break only when widthMode is 1.
     */
    boolean isBreakable(char ch, int widthMode) {
        boolean result = (ch < '\uff10') || (ch > '\uff1a');
        if ((isHalfwidthSymbol(ch))) {
            result = widthMode == 1;
        }
        return result;
    }

    /**
     * Rejects any opening-punctuation char in an MS-font run.
     */
    public boolean allowsEndChar(char ch, TextStyle2 fontRun) {
        boolean result = true;
        if (this.openingPunctuation != null) {
            int i = this.openingPunctuation.indexOf(ch);
            if ((fontRun.isMsFont()) && (i >= 0)) {
                isFullwidthPunctuation(ch);
                result = false;
            }
        }
        return result;
    }
}
