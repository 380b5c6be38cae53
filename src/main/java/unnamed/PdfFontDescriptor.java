package unnamed;

/**
 * Implements a font descriptor dictionary
 */

public class PdfFontDescriptor extends PdfDictionary {

    public PdfFontDescriptor(ContextStore nodeContext,
                            SyncHashTable props) {
        super(nodeContext, props);
    }
    
    /**
     * Returns null when the key is absent or resolves to null. A non-stream value fails with
     * ClassCastException.
     */
    private final DataStream streamFor(String key) {
        DataStream str = null;
        if (entries.containsKey(key)) {
            PdfStream s = (PdfStream) library.resolveProperty(entries, key);
            if (s != null) {
                str = s.getStream(true);
            }
        }
        return str;
    }

    /**
     * Get the font weight of this font
     */
    public float getFontWeight() {
        // A missing or non-numeric entry yields 0. The other numeric getters below do the same.
        Object obj = library.resolveProperty(entries, "FontWeight");
        if (obj instanceof Number) return ((Number) obj).floatValue();
        return 0;
    }
    
    /**
     * Get the width used for missing glyphs
     */
    public float getMissingWidth() {
        Object obj = library.resolveProperty(entries, "MissingWidth");
        if (obj instanceof Number) return ((Number) obj).floatValue();
        return 0;
    }
    
    /**
     * Get the font ascent
     */
    public float getAscent() {
        Object obj = library.resolveProperty(entries, "Ascent");
        if (obj instanceof Number) return ((Number) obj).floatValue();
        return 0;
    }
    
    /**
     * Get the font descent
     */
    public float getDescent() {
        Object obj = library.resolveProperty(entries, "Descent");
        if (obj instanceof Number) return ((Number) obj).floatValue();
        return 0;
    }
    
    /**
     * Get flags describing this font
     */
    public int getFlags() {
        Object obj = library.resolveProperty(entries, "Flags");
        if (obj instanceof Number) return ((Number) obj).intValue();
        return 0;
    }

    /**
     * Get the font family of this font
     */
    public String getFontFamily() {
        Object obj = library.resolveProperty(entries, "FontFamily");
        if (obj instanceof TextSource2) return ((TextSource2) obj).describe(library.getRootNode());
        return null;
    }
    
    /**
     * Get the name of the font
     */
    public String getFontName() {
        Object obj = library.resolveProperty(entries, "FontName");
        if (obj instanceof EncodedName) {
            return ((EncodedName) obj).getName();
        }
        return null;
    }
    
    /**
     * Get a stream of the FontFile entry
     * @return a stream or null if absent
     */
    public DataStream getFontFile() {
        return streamFor("FontFile");
    }
    
    /**
     * Get a stream of the FontFile2 entry
     * @return a stream or null if absent
     */
    public DataStream getFontFile2() {
        return streamFor("FontFile2");
    }
    
    /**
     * Get a stream of the FontFile3 entry
     * @return a stream or null if absent
     */
    public DataStream getFontFile3() {
        return streamFor("FontFile3");
    }
    
    @Override
    public void init() {
    }

    /**
     * Get the subtype of the FontFile3 stream
     */
    public final String getFontFile3Subtype() {
        String s = null;
        if (entries.containsKey("FontFile3")) {
            PdfStream f = (PdfStream) library.resolveProperty(entries, "FontFile3");
            if (f != null) {
                s = f.getSubtype();
            }
        }
        return s;
    }

    /**
     * Get the lengths of this font
     */
    public int[] getLengths() {
        // -1 marks a Length1/2/3 entry that is absent.
        int []result = {-1, -1, -1};
        if (entries.containsKey("FontFile")) {
            // Like streamFor, this treats a FontFile that resolves to null as absent.
            PdfStream f = (PdfStream) library.resolveProperty(entries, "FontFile");
            if (f == null) return result;
            Integer len = (Integer) f.copyProperties().get("Length1");
            if (len != null) {
                result[0] = len.intValue();
            }
            len = (Integer) f.copyProperties().get("Length2");
            if (len != null) {
                result[1] = len.intValue();
            }
            len = (Integer) f.copyProperties().get("Length3");
            if (len != null) {
                result[2] = len.intValue();
            }
        }
        return result;
    }
}
