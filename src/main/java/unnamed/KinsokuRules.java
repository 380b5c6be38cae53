/*
 * Decides where a line may start or end under kinsoku rules. canStartLine and canEndLine look the
 * character up in two editable character lists and ask a TextStyle2 whether kinsoku is on at all.
 * lineBreakFlags is a bit set: bit 0x1 drives isSpacingEnabled, and bit 0x4 decides whether CJK
 * punctuation in the start list is held back.
 */
package unnamed;

/**
 * Holds kinsoku-related rules and settings.
 */
public class KinsokuRules
{
    /**
     * The default 5 has bits 0x1 and 0x4 set, so isSpacingEnabled is true and isBreakableCjk is
     * true for CJK punctuation.
     */
    public int lineBreakFlags = 5;
    
    public int spacingMode = 6;
    public int punctuationMode = 1;
    
    public int kinsokuMode = 2;
    public int ellipsisMode = 0;
    public int dashMode = 1;

    public String noLineStartChars =
        "!%),.:;?]}\u00a2\u00b0\u2019\u201d\u2030\u2032\u2033\u2103" +
        "\u3001\u3002\u3005\u3009\u300b\u300d\u300f\u3011\u3015\u309b\u309c\u309d\u309e" + 
        "\u30fb\u30fd\u30fe" +
        "\uff01\uff05\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff5d\uff61\uff63\uff64\uff65\uff9e\uff9f\uffe0"; 

    public String noLineEndChars =
        "$([\\{\u00a3\u00a5\u2018\u201c" +
        "\u3008\u300a\u300c\u300e\u3010\u3014"+
        "\uff04\uff08\uff3b\uff5b\uff62\uffe1\uffe5";
    
    /**
     * Creates a new kinsoku rules object with the default settings.
     */
    public KinsokuRules()
    {        
    }
    
    /**
     * Copies every setting. The two list strings are shared, and because String is immutable,
     * reassigning a list on one object does not affect the other.
     */
    public KinsokuRules(KinsokuRules r)
    {
        lineBreakFlags = r.lineBreakFlags;
        spacingMode= r.spacingMode;
        punctuationMode= r.punctuationMode;
        kinsokuMode= r.kinsokuMode;
        ellipsisMode= r.ellipsisMode;
        dashMode= r.dashMode;
        noLineStartChars= r.noLineStartChars;
        noLineEndChars= r.noLineEndChars; 
    }

    /**
     * Returns true if c lies in the range U+3000 to U+3020 or is the
     * fullwidth comma U+FF0C.
     */
    public boolean isCjkPunctuation(char c)
    {
        return ((c >= '\u3000') && (c <= '\u3020')) || (c == '\uFF0C');
    }

    boolean isHalfwidthForm(char c)
    {
        return ((c >= '\uFF5B') && (c <= '\uFF9F'));        
    }

    public boolean isBreakableCjk(char c)
    {
        return isCjkPunctuation(c) && ((lineBreakFlags & 0x4) > 0);
    }

    public boolean canStartLine(char c, TextStyle2 description)
    {
        if (noLineStartChars != null)
        {
            int idx = noLineStartChars.indexOf(c);
        
            // Example: '!' is in the list but is not CJK punctuation, so with kinsoku on it is
            // refused whatever the flags. A listed CJK punctuation character is refused only when
            // bit 0x4 is set.
            if (description.isMsFont() && (idx >= 0) && (!isCjkPunctuation(c) || ((lineBreakFlags & 0x4) != 0)))
                return false;
        }
        return true;
    }
    
    /**
     * Halfwidth forms are allowed only in mode 1; any other character is
     * allowed unless it lies in the range U+FF10 to U+FF1A.
     */
    boolean isBreakAllowed(char c, int mode)
    {
        if (isHalfwidthForm(c))
            return mode == 1;
        return (c < '\uFF10') || (c > '\uFF1A');
    }

    public boolean canEndLine(char c, TextStyle2 description)
    {
        if (noLineEndChars != null)
        {
            int idx = noLineEndChars.indexOf(c);
        
            // Unlike canStartLine, lineBreakFlags plays no part here: any listed character is
            // refused as a line end while kinsoku is on.
            if (description.isMsFont() && (idx >= 0))
            {
                isCjkPunctuation(c);
                return false;
            }
        }
        return true;
    }

    public boolean isSpacingEnabled()
    {
        return (lineBreakFlags & 1) > 0;
    }
}
