/*
 * Builds the resolved font table once, in the constructor. buildTable keeps the input entries the
 * family's metadata allows and numbers them. It then adds one FontFallbackSelector per family name
 * from the metadata's faces, storing each face in the slot for its style, and drops providers without
 * a regular face. The result lists kept entries first, then providers in the order their family
 * first appeared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds the resolved table of font entries and font providers for a class.
 */
class FontConfig {

    private final FontEntry[] inputEntries;

    /**
     * Final and filled only by the constructor.
     */
    final FontEntry[] resolvedEntries;

    FontConfig(Class family, final FontEntry[] list) {
        this.inputEntries = list;
        this.resolvedEntries = buildTable(family);
    }

    private FontEntry[] buildTable(Class family) {

        // The metadata supplies both includeConditional and the face list used below.
        FontCollection metadata = TypeRegistry.getFontCollection(family);

        ArrayList collected = new ArrayList();

        /*
         * traverse raw list and collect the entries to keep
         */
        int index = 0;

        FontEntry[] temp = this.inputEntries;
        for (int counter = 0, size = temp.length; counter < size; ++counter) {
            FontEntry rie = temp[counter];

			/*
             * skip entries with an encoding unless alternates are included
			 */
            if (rie.encoding == null || metadata.includeConditional) {
                // Only kept entries are numbered, and the index is written into the input objects
                // themselves. For example, with includeConditional false, inputs A (no encoding), B
                // (encoded) and C (no encoding) give A index 0 and C index 1; B is left out and
                // its index is untouched.
                rie.index = index++;
                collected.add(rie);
            }
        }

        Map familyMap = new HashMap();
        ArrayList existing = new ArrayList();

        /* use embedded metadata to create the font connections */
        FontFontFamily4[] fontInfo = metadata.fontFaces.toArray(new FontFontFamily4[0]);
        for (int counter = 0, size = fontInfo.length; counter < size; ++counter) {
            FontFontFamily4 load = fontInfo[counter];
            // Faces are de-duplicated by face name, so only the first face with a given name is
            // used.
            if (!existing.contains(load.getFaceName())) {
                existing.add(load.getFaceName());
                String familyName = load.getFamilyName();
                FontMetrics table = load.getFontData();
                FontFallbackSelector provider = (FontFallbackSelector) familyMap
                        .get(familyName);
                // The first face seen for a family creates its provider and adds it to collected,
                // which fixes the provider's position in the output.
                if (provider == null) {
                    provider = new FontFallbackSelector();
                    familyMap.put(familyName, provider);
                    collected.add(provider);
                }
                // A later face of the same family and style overwrites the earlier data and info
                // in that slot.
                switch (table.panoseWeight) {
                case 1:
                    provider.setQuaternarySlot(load.getIndex());
                    provider.setItalicFont(table);
                    break;
                case 32:
                    provider.setSecondarySlot(load.getIndex());
                    provider.setBoldFont(table);
                    break;
                case 33:
                    provider.setTertiarySlot(load.getIndex());
                    provider.setBoldItalicFont(table);
                    break;
                default:
                    provider.setPrimarySlot(load.getIndex());
                    provider.setRegularFont(table);
                    break;
                }
            }
        }

        /* lose references to maps to make GC's work easier */
        familyMap.clear();
        existing.clear();

        ArrayList failures = new ArrayList();

        /*
         * find and remove any providers that do not have default metrics
         */
        for (int counter = 0; counter < collected.size(); counter++) {
            // Plain entries are never removed here; only providers whose hasRegularMetrics is
            // false become failures.
            FontEntry entry = (FontEntry) collected.get(counter);
            if (entry instanceof FontFallbackSelector) {
                FontFallbackSelector provider = (FontFallbackSelector) entry;
                if (!provider.hasPrimarySlot())
                    failures.add(provider);
            }
        }
        if (failures.size() > 0) {
            // Names are logged only when error logging is on, but failing providers are removed
            // either way.
            if (Log.isErrorEnabled()) {
                Log.logError("Missing regular encodings");
                Iterator iterator = failures.iterator();
                while (iterator.hasNext()) {
                    Log.logError("\tRemoving "
                            + ((FontEntry) iterator.next()).baseName);
                }

            }
            collected.removeAll(failures);
        }

        // The result can be an empty array when nothing survives.
        return (FontEntry[]) collected
                .toArray(new FontEntry[collected.size()]);
    }
}
