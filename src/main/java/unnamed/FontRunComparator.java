/*
 * Orders EffectShape entries for sorting. compareEntries first ranks each entry's font face by its
 * class, then compares names when the ranks match. When the names are also equal, CachedFont faces
 * are compared by style and then face name, and LazyFontReference faces by face index. compare
 * casts both arguments to EffectShape and delegates.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders entries by font kind, then by name, then by kind-specific keys.
 */
class FontRunComparator implements Comparator {

    /**
     * Ranks 0 to 4 follow the instanceof checks in order, so a face matching two of these classes
     * gets the first rank. Any other class, and null, throws UnsupportedOperationException.
     */
    private static final int typeRank(FontFace face) {
        int rank;
        if (face instanceof CachedFont) {
            rank = 0;
        } else if (face instanceof FontData) {
            rank = 1;
        } else if (face instanceof EmbeddedFont3) {
            rank = 2;
        } else if (face instanceof Type3FontData) {
            rank = 3;
        } else {
            if (!(face instanceof LazyFontReference)) {
                throw new UnsupportedOperationException();
            }
            rank = 4;
        }
        return rank;
    }

    public int compareEntries(EffectShape first, EffectShape second) {
        FontFace firstFace = first.getFontFace();
        FontFace secondFace = second.getFontFace();
        int rank = typeRank(firstFace);
        // Ranks lie in 0..4, so this subtraction cannot overflow. A CachedFont against a
        // Type3FontData gives 0 - 3 = -3, which orders the cached font first.
        int result = rank - typeRank(secondFace);
        if (result == 0) {
            result = first.getName().compareTo(second.getName());
            if (result == 0) {
                // Only ranks 0 and 4 have tie-breakers. Equal names with ranks 1 to 3 compare as
                // 0.
                if (rank == 0) {
                    CachedFont firstFont = (CachedFont)firstFace;
                    CachedFont secondFont = (CachedFont)secondFace;
                    result = firstFont.getStyle() - secondFont.getStyle();
                    if (result == 0) {
                        result = NullSafeStrings.compare(firstFont.getFaceName(), secondFont.getFaceName());
                    }
                } else if (rank == 4) {
                    LazyFontReference firstReference = (LazyFontReference)firstFace;
                    LazyFontReference secondReference = (LazyFontReference)secondFace;
                    result = firstReference.getFaceIndex() - secondReference.getFaceIndex();
                }
            }
        }
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareEntries((EffectShape)first, (EffectShape)second);
    }

}
