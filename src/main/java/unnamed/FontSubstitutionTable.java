/*
 * Looks up font name substitutions keyed by charset plus font name. The constructor creates one
 * FontMapping per listed font, passing this table twice, a charset of 1 or 3, the lookup name and
 * four more names, some of them empty strings. findFont returns the mapping for a charset and
 * name, and falls back to the charset 3 entry.
 */
package unnamed;

import java.util.Hashtable;

public class FontSubstitutionTable
{
    /** The mappings by charset and name; each FontMapping adds itself when it is built. */
    Hashtable fonts = new Hashtable();

    public FontSubstitutionTable()
    {
        new FontMapping(this, this, 3, "Arial", "ArialMT", "Arial-BoldMT", "Arial-ItalicMT", "Arial-BoldItalicMT");
        new FontMapping(this, this, 1, "Bodoni-MT", "Bodoni", "Bodoni-Bold", "Bodoni-Italic", "Bodoni-BoldItalic");
        new FontMapping(this, this, 1, "Bodoni-MT-Black", "Bodoni-Poster", "Bodoni-Poster", "", "");
        new FontMapping(this, this, 1, "Bodoni-MT-Poster-Compressed", "Bodoni-PosterCompressed", "", "", "");
        new FontMapping(this, this, 3, "Bookman-Old-Style", "Bookman-Light", "Bookman-Demi", "Bookman-LightItalic", "Bookman-DemiItalic");
        new FontMapping(this, this, 3, "Century-Gothic", "AvantGarde-Book", "AvantGarde-Demi", "AvantGarde-BookOblique", "AvantGarde-DemiOblique");
        new FontMapping(this, this, 3, "Century-Schoolbook", "NewCenturySchlbk-Roman", "NewCenturySchlbk-Bold", "NewCenturySchlbk-Italic", "NewCenturySchlbk-BoldItalic");
        new FontMapping(this, this, 1, "Cooper-Black", "CooperBlack", "", "CooperBlack-Italic", "");
        new FontMapping(this, this, 1, "Copperplate-Gothic-Bold", "Copperplate-ThirtyThreeBC", "", "", "");
        new FontMapping(this, this, 1, "Copperplate-Gothic-Light", "Copperplate-ThirtyTwoBC", "", "", "");
        new FontMapping(this, this, 3, "Courier-New", "Courier", "Courier-Bold", "Courier-Oblique", "Courier-BoldOblique");
        new FontMapping(this, this, 1, "Gill-Sans-MT", "GillSans", "GillSans-Bold", "GillSans-Italic", "GillSans-BoldItalic");
        new FontMapping(this, this, 1, "Gill-Sans-MT-Condensed", "GillSans-Condensed", "GillSans-BoldCondensed", "", "");
        new FontMapping(this, this, 1, "Gill-Sans-Ultra-Bold", "GillSans-ExtraBold", "", "", "");
        new FontMapping(this, this, 3, "Helvetica", "Helvetica", "Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique");
        new FontMapping(this, this, 1, "Lucida-Calligraphy", "Apple-Chancery", "", "ZapfChancery-MediumItalic", "");
        new FontMapping(this, this, 1, "Lucida-Sans-Typewriter", "LetterGothic", "LetterGothic-Bold", "LetterGothic-Slanted", "LetterGothic-BoldSlanted");
        new FontMapping(this, this, 3, "MS-Gothic", "GothicBBB-Medium", "", "", "");
        new FontMapping(this, this, 3, "MS-Mincho", "Ryumin-Light", "", "", "");
        new FontMapping(this, this, 3, "MS-PGothic", "GothicBBB-Medium", "", "", "");
        new FontMapping(this, this, 3, "MS-PMincho", "Ryumin-Light", "", "", "");
        new FontMapping(this, this, 3, "Palatino-Linotype", "Palatino-Roman", "Palatino-Bold", "Palatino-Italic", "Palatino-BoldItalic");
        new FontMapping(this, this, 3, "Symbol", "Symbol", "", "", "");
        new FontMapping(this, this, 3, "Times-New-Roman", "TimesNewRomanPSMT", "TimesNewRomanPS-BoldMT", "TimesNewRomanPS-ItalicMT", "TimesNewRomanPS-BoldItalicMT");
        new FontMapping(this, this, 3, "Wingdings", "Wingdings-Regular", "", "", "");
    }

    /**
     * The key is built by string concatenation, so charset 1 with "Arial" looks up "1Arial", and
     * on a miss "3Arial" is tried. With charset 3 the same key is tried twice. A name missing
     * under both keys returns null, which callers must handle.
     */
    public FontMapping findFont(int charset, String s)
    {
        FontMapping n;
        n = (FontMapping) fonts.get(charset + s);
        if (n != null)
        {
            return n;
        }

        // fall back to the entry registered under charset 3
        return (FontMapping) fonts.get("3" + s);
    }
}
