/*
 * Orders font specs by comparing numeric fields in a fixed priority (rendering, variant, charSet,
 * pitchFamily, flags, weight, then stretch) and finally the name and family name, ignoring case.
 * Each step runs only while all earlier ones tie, so the first differing field decides the result.
 * Because the Comparator is raw, compare casts both arguments, and anything that is not a FontSpec
 * fails with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * A comparator for font specs.
 */
public class FontKeyComparator implements Comparator {
    /**
     * Compares two strings which may be null, ignoring case.
     *
     * @param first the first string to compare
     * @param second the second string to compare
     * @return a negative value if the first string is "less than" the second, 0 if
     * the strings are equal, or a positive value if the first string is "greater
     * than" the second.  Non-null strings are considered less than null strings.
     */
    private static final int compareNullableStrings(String first, String second) {
        if (first != null) {
            if (second != null) {
                // compareToIgnoreCase makes "Arial" and "ARIAL" equal, so specs differing only in
                // case compare as 0.
                return first.compareToIgnoreCase(second);
            }

            return -1;
        }

        // Null strings are considered "greater than" any non-null strings
        if (second != null) {
            return 1;
        }

        return 0;
    }

    /**
     * Compares two FontSpec objects.
     *
     * @param first the first object to compare.
     * @param second the second object to compare.
     * @return a negative value if the first object is less than the second, 0 if
     * the objects are equal, and a positive value if the first object is greater
     * than the second.
     */
    public int compareFonts(FontSpec first, FontSpec second) {
        // Starting at 0 makes the first check always run, and the chain stops changing retVal once
        // any field differs.
        int retVal = 0;

        if (retVal == 0) {
            retVal = first.rendering - second.rendering;
        }

        if (retVal == 0) {
            retVal = first.variant - second.variant;
        }

        if (retVal == 0) {
            retVal = first.charSet - second.charSet;
        }

        if (retVal == 0) {
            retVal = first.pitchFamily - second.pitchFamily;
        }

        if (retVal == 0) {
            retVal = first.flags - second.flags;
        }

        if (retVal == 0) {
            retVal = first.weight - second.weight;
        }

        if (retVal == 0) {
            // Stretch is scaled by 20 and rounded, so close values tie; e.g. 1.0 and 1.02 both
            // give 20, while 1.03 gives 21 and sorts after.
            retVal = Math.round(first.stretch * 20) - Math.round(second.stretch * 20);
        }

        if (retVal == 0) {
            // Specs with a null name sort after those that have one, and two null names tie and
            // fall through to the family name.
            retVal = compareNullableStrings(first.name, second.name);
        }

        if (retVal == 0) {
            retVal = compareNullableStrings(first.familyName, second.familyName);
        }

        return retVal;
    }

    /**
     * Compare two objects for order.  For this to be a valid comparison,
     * the objects must both be FontSpec objects.
     *
     * @param first the first object to compare
     * @param second the second object to compare
     * @return a negative value if the first object is "less than" the second, 0 if
     * the objects are equal, or a positive value if the first object is "greater
     * than" the second. If either argument is not a FontSpec object, a
     * ClassCastException is thrown.
     */
    @Override
    public int compare(Object first, Object second) {
        return compareFonts((FontSpec) first, (FontSpec) second);
    }
}
