/*
 * One font substitution: the printer font files that stand in for a document font name under a
 * charset, one for each of regular, bold, italic and bold italic (an empty name where the printer
 * has none). Building one registers it in its table under the charset followed by the name.
 */
package unnamed;

public class FontMapping {
    public final int charset;
    public final String name;
    public final String regularFile;
    public final String boldFile;
    public final String italicFile;
    public final String boldItalicFile;

    FontMapping(FontSubstitutionTable owner, FontSubstitutionTable table, int charset, String name,
            String regularFile, String boldFile, String italicFile, String boldItalicFile) {
        this.charset = charset;
        this.name = name;
        this.regularFile = regularFile;
        this.boldFile = boldFile;
        this.italicFile = italicFile;
        this.boldItalicFile = boldItalicFile;
        table.fonts.put(charset + name, this);
    }
}
