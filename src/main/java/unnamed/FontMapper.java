/*
 * Resolves a font name to a TextStyle whose font comes from a PrintDeviceBase, caching entries
 * in a static table under a normalised key. loadFont tries the name, then a mapped name, then the
 * name with style suffixes stripped, then a style-based lookup, and finally a fixed replacement,
 * logging each name it replaces. A new entry is bound to the FontCache that ensureLoaded creates.
 * getEncoding reads that same FontCache, so loadFont must have run first.
 */
package unnamed;

import java.io.InputStream;
import java.util.Hashtable;

public class FontMapper {

    /**
     * Static and shared by all instances; only clearCache empties it.
     */
    private static Hashtable fontCache = new Hashtable();
    /**
     * Names already reported as replaced; unsupportedCount counts the filled slots, and clearCache
     * leaves both alone.
     */
    static String[] unsupportedFonts = new String[500];
    static int unsupportedCount = 0;
    private FontCache fontProgram;
    private PrintDeviceBase fontSource;
    private String resourcePrefix = "/com/example/docconv/conversion/fonts/";


    private void ensureLoaded()

            throws ParseException {

        // Creates the FontCache once per instance and loads its glyph names into StringTable;
        // later calls do nothing.
        if (this.fontProgram == null) {

            String separator = System.getProperty("file.separator");
            String fontsDir = (AppConfig.fontsDirectory != null)
                    ? AppConfig.fontsDirectory
                    : System.getProperty("user.dir") + separator + "Fonts";

            this.fontProgram = new FontCache(null, FontResources.computeFontChecksum());
            StringTable.loadStrings(this.fontProgram.getCharMetrics("glyphNames"));
        }
    }

    public static void clearCache() {

        fontCache.clear();
    }

    public LookupEntry getEncoding(int index)

            throws ParseException {

        // Codes are fetched lazily and kept in the static CodeTable entry; for example, index 2
        // reads the metrics named "Encoding2".
        if (CodeTable.CODES[index].keys == null) {

            String name = "Encoding" + index;
            CodeTable.CODES[index].keys = this.fontProgram.getIntMetrics(name);
        }

        return CodeTable.CODES[index];
    }

    public TextStyle loadFont(String fontName, TextStyle2 style, PrintDeviceBase output)

            throws ParseException {

        int index = 0;
        // Spaces become hyphens and the result is lower-cased, so "Times New Roman" becomes
        // "times-new-roman".
        String key = fontName;
        key = key.replace(' ', '-');
        key = key.toLowerCase();

        TextStyle entry = (TextStyle) fontCache.get(key);

        // A cache hit returns as is, without binding or logging.
        if (entry != null) {
            ensureLoaded();
            return entry;
        } else {
            entry = new TextStyle();
            entry.font = output.findFont(key, AppConfig.outputVersion);
            if (entry.font == null) {
                String mappedName = FontTable2.getSubstitute(key);
                if (mappedName != null) {
                    entry.font = output.findFont(mappedName, AppConfig.outputVersion);
                }
            }

            if (entry.font == null) {
                String baseName = key;
                // For "arial-demibold", the "-demibold" check removes the whole suffix before
                // "-demi" is tested, leaving "arial" with bold set.
                if (baseName.contains("-oblique")) {
                    baseName = baseName.replace("-oblique", "");
                    entry.trueType = true;
                }

                if (baseName.contains("-italic")) {
                    baseName = baseName.replace("-italic", "");
                    entry.trueType = true;
                }

                if (baseName.contains("-demibold")) {
                    baseName = baseName.replace("-demibold", "");
                    entry.fixedPitch = true;
                }

                if (baseName.contains("-demi")) {
                    baseName = baseName.replace("-demi", "");
                    entry.fixedPitch = true;
                }

                if (baseName.contains("-regular")) {
                    baseName = baseName.replace("-regular", "");
                }

                if (baseName.contains("-roman")) {
                    baseName = baseName.replace("-roman", "");
                }

                entry.font = output.findFont(baseName, AppConfig.outputVersion);
                // "-bold" is stripped only if the lookup without the other suffixes failed; the
                // next lookup then runs with whatever name remains.
                if (entry.font == null && baseName.contains("-bold")) {
                    baseName = baseName.replace("-bold", "");
                    entry.fixedPitch = true;
                }

                entry.font = output.findFont(baseName, AppConfig.outputVersion);
                if (entry.font == null) {
                    String mappedName = FontTable2.getSubstitute(baseName);
                    if (mappedName != null) {
                        entry.font = output.findFont(mappedName, AppConfig.outputVersion);
                    }
                }
            }

            if (entry.font == null) {
                entry.font = output.findFontFor(style, AppConfig.outputVersion);
            }

            if (entry.font == null) {
                entry.font = output.findFontFor(style, AppConfig.outputVersion);
                if (entry.font == null) {
                    int reported;

                    // look for the font among those already reported as unsupported
                    for (reported = 0; reported < unsupportedCount && unsupportedFonts[reported].replace(' ', '-').toLowerCase().compareTo(key) != 0; ++reported) {
                    }

                    // Looks for the highest code point in the key, excluding its last character; a
                    // value of 128 or more, with AppConfig.mode non-zero, selects "MS-PGothic"
                    // instead of "Times-New-Roman".
                    int maxCodePoint = 0;

                    for (; index < key.length() - 1; ++index) {

                        if (key.codePointAt(index) > maxCodePoint) {
                            maxCodePoint = key.codePointAt(index);
                        }
                    }

                    String replacement;
                    if (maxCodePoint >= 128 && AppConfig.mode != 0) {
                        replacement = "MS-PGothic";
                    } else {
                        replacement = "Times-New-Roman";
                    }

                    // The name is logged and recorded only when the search above found no match;
                    // the stored text is the original fontName, not the key.
                    if (reported == unsupportedCount) {
                        unsupportedFonts[unsupportedCount++] = new String(fontName);
                        Log2.log(3, "Unsupported %s was replaced by " + replacement + ".\n", new Object[]{fontName});
                    }

                    entry.font = output.findFont(replacement, AppConfig.outputVersion);
                }

                fontCache.put(key, entry);
            }

            // Every newly built entry is bound to the loaded FontCache and then cached, whichever
            // path found its source.
            ensureLoaded();
            entry.font.setFontLoader(this.fontProgram);
            fontCache.put(key, entry);
            Log2.log(1, "Mapping target font %s => " + entry.font.baseName + "\n", new Object[]{fontName});
            return entry;
        }
    }

    public void setFontSource(PrintDeviceBase fontSource) {

        this.fontSource = fontSource;
    }

    public InputStream getResourceAsStream(String resourcePath) throws ParseException {

        // The path is appended to resourcePrefix and resolved through this class's loader;
        // Class.getResourceAsStream returns null when no such resource exists.
        return getClass().getResourceAsStream(this.resourcePrefix + resourcePath);
    }
}
