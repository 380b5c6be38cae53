/*
 * Builds the face list for a type. The list holds the kept entries from the given slots,
 * renumbered from 0, followed by one FontFallbackSelector per family found in the type's
 * FontCollection. Faces fill a selector's slots according to their panoseWeight. Any selector left
 * without a primary slot is dropped, with a log line when logging is on. The constructor computes
 * the result once and holds it in faces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class FontFaceGrouper {
    /**
     * Kept slots come first in source order, then selectors in the order their family first
     * appeared.
     */
    final FontEntry[] faces;
    private final FontEntry[] sourceFaces;

    FontFaceGrouper(Class type, FontEntry[] slots) {
        this.sourceFaces = slots;
        this.faces = this.collectFaces(type);
    }

    private FontEntry[] collectFaces(Class type) {
        int next;
        FontCollection fontCollection = TypeRegistry.getFontCollection(type);
        ArrayList<FontEntry> result = new ArrayList<FontEntry>();
        FontEntry[] source = this.sourceFaces;
        int count = source.length;
        int index = 0;
        for (int i = 0; i < count; ++i) {
            FontEntry slot = source[i];
            // conditional slots are only kept when the collection allows them
            if (slot.encoding != null && !fontCollection.includeConditional) continue;
            // Kept slots get consecutive indices. With includeConditional false and slots A, B
            // (encoding set) and C, A gets 0 and C gets 1, while B keeps its old index. These
            // writes change the caller's FontEntry objects.
            next = index + 1;
            slot.index = index;
            result.add(slot);
            index = next;
        }
        HashMap<String, FontFallbackSelector> selectorsByFamily = new HashMap<String, FontFallbackSelector>();
        ArrayList<String> seenFaceNames = new ArrayList<String>();
        for (FontFontFamily4 face : fontCollection.fontFaces) {
            FontFallbackSelector selector;
            // Only the first face with a given face name counts; later faces with that name are
            // skipped even if their family differs.
            if (seenFaceNames.contains(face.getFaceName())) continue;
            seenFaceNames.add(face.getFaceName());
            String familyName = face.getFamilyName();
            FontMetrics fontMetrics = face.getFontData();
            if ((selector = selectorsByFamily.get(familyName)) == null) {
                selector = new FontFallbackSelector();
                selector.baseName = selector.familyName = familyName;
                selectorsByFamily.put(familyName, selector);
                result.add(selector);
            }
            // Weight 1 fills the quaternary slot and italic font, 32 the secondary slot and bold,
            // and 33 the tertiary slot and bold italic. Any other weight fills the primary slot
            // and regular font.
            switch (fontMetrics.panoseWeight) {
                case 1: {
                    selector.setQuaternarySlot(face.getIndex());
                    selector.setItalicFont(fontMetrics);
                    continue;
                }
                case 32: {
                    selector.setSecondarySlot(face.getIndex());
                    selector.setBoldFont(fontMetrics);
                    continue;
                }
                case 33: {
                    selector.setTertiarySlot(face.getIndex());
                    selector.setBoldItalicFont(fontMetrics);
                    continue;
                }
                default: {
                    selector.setPrimarySlot(face.getIndex());
                    selector.setRegularFont(fontMetrics);
                }
            }
        }
        selectorsByFamily.clear();
        seenFaceNames.clear();
        ArrayList<FontFallbackSelector> incomplete = new ArrayList<FontFallbackSelector>();
        for (int i = 0; i < result.size(); ++i) {
            FontEntry slot = result.get(i);
            if (!(slot instanceof FontFallbackSelector)) continue;
            FontFallbackSelector fontFallbackSelector = (FontFallbackSelector)slot;
            // This check also covers FontFallbackSelector instances that came in through slots,
            // not only those made above.
            if (fontFallbackSelector.hasPrimarySlot()) continue;
            incomplete.add(fontFallbackSelector);
        }
        if (incomplete.size() > 0) {
            if (Logger2.isLoggingEnabled()) {
                Logger2.logInfo("Missing regular encodings");
                Iterator iterator = incomplete.iterator();
                while (iterator.hasNext()) {
                    Logger2.logInfo("\tRemoving " + ((FontEntry)iterator.next()).baseName);
                }
            }
            result.removeAll(incomplete);
        }
        return result.toArray(new FontEntry[result.size()]);
    }
}
