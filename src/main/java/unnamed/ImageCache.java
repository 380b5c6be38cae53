/*
 * The older preview canvas's glyph caches: one GlyphCache per font run, with runs that
 * FontRunComparator ranks as equal sharing one cache, as KeyedTreeMap keeps them for the current
 * canvas. The recorder clears them at each page and at the end of the job.
 */
package unnamed;

import java.util.Iterator;
import java.util.TreeMap;

final class ImageCache {
    private static final TreeMap caches = new TreeMap(new FontRunComparator());

    private ImageCache() {
    }

    /** The glyph cache of the font run, made on first use. */
    static synchronized GlyphCache getGlyphCache(EffectShape font) {
        GlyphCache cache = (GlyphCache) caches.get(font);
        if (cache == null) {
            cache = new GlyphCache();
            caches.put(font, cache);
        }
        return cache;
    }

    /** Empties every glyph cache, so that a renderer still holding one sees it emptied too. */
    static synchronized void clearCache() {
        for (Iterator it = caches.values().iterator(); it.hasNext();) {
            ((GlyphCache) it.next()).clear();
        }
        caches.clear();
    }
}
