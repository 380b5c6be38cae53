/*
 * Caches PathFont objects decoded from file URIs, keyed by EffectShape in a TreeMap ordered by
 * FontRunComparator. get returns a cached entry or calls decodeUri. decodeUri turns the key's name
 * into an existing local File and picks a decoding path by the runtime type of the key's FontFace.
 * Decoding goes through the shared static decoder, and failures are logged and give null. Null
 * results are not stored, so a key that fails to decode is tried again on every get.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class DecodedImageCache {
    /**
     * Taken from CurrentContext once, when the class loads, and shared by every instance.
     */
    private static final PacFactory2 decoder = CurrentContext.getCurrent();

    /**
     * Key equality comes from FontRunComparator rather than equals, so two EffectShapes the
     * comparator ranks equal share one entry.
     */
    private final Map entries = new TreeMap(new FontRunComparator());

    private static PathFont decodeUri(String uri, FontFace fontFace_) {
        PathFont result = null;
        final File file = toFile(uri);
        if (file != null) {
            // Embedded and cached faces are decoded with the default arguments. Font data supplies
            // its own format, glyph ids and kerning pairs. A lazy reference returns its char map
            // without using the decoder. Any other face type gives null.
            if ((fontFace_ instanceof EmbeddedFont3) || (fontFace_ instanceof CachedFont)) {
                result = decodeDefault(file);
            } else if (fontFace_ instanceof FontData) {
                result = decodeFile((FontData) fontFace_, file);
            } else if (fontFace_ instanceof LazyFontReference) {
                result = ((LazyFontReference) fontFace_).getCharMap();
            }
        }
        return result;
    }

    private static PathFont decodeFile(FontData fontData, File file) {
        PathFont result = null;
        try {
            result = decoder.openStream(file.getAbsolutePath(), fontData.getFormat(), fontData.getGlyphIds(), fontData.getKerningPairs());
        } catch (Exception villiageIdiotException) {
            Logger2.logException(villiageIdiotException);
        }
        return result;
    }

    /**
     * Only file-scheme URIs map to a File, and the File is returned only if it exists. A missing
     * file and a non-file URI therefore both give null.
     */
    private static File toFile(String uri) {
        File file = null;

        final Uri parsed = Uri.parse(uri);
        // equalsIgnoreCase is false if the URI has no scheme, because getScheme then returns
        // null.
        if ((parsed != null) && "file".equalsIgnoreCase(parsed.getScheme()))
            file = new java.io.File(parsed.getSchemeSpecificPart());

        if ((file == null) || file.exists())
            return file;

        return null;
    }

    private static PathFont decodeDefault(File file) {
        PathFont result = null;
        try {
            // Uses format byte 2 with no glyph ids and no kerning pairs.
            result = decoder.openStream(file.getAbsolutePath(), (byte) 2, null, null);
        } catch (Exception villiageIdiotException) {
            Logger2.logException(villiageIdiotException);
        }
        return result;
    }

    void clear() {
        if (!entries.isEmpty()) entries.clear();
    }

    PathFont get(EffectShape key) {
        PathFont result = null;
        // While a key stays cached it is never decoded again.
        if (entries.containsKey(key))
            result = (PathFont) entries.get(key);
        else {
            result = decodeUri(key.getName(), key.getFontFace());
            if (result != null)
                entries.put(key, result);
        }
        return result;
    }
}
