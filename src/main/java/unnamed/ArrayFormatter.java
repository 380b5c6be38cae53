/*
 * Formats a version stored as an array of digit characters (EXIF "0100") as text: "1.00".
 */
package unnamed;

final class ArrayFormatter {

    private ArrayFormatter() {
    }

    /**
     * The first two digits are the major version, without leading zeros, the rest follow the
     * point. Null for a null array.
     */
    static String format(int[] digits) {
        if (digits == null) {
            return null;
        }
        StringBuilder major = new StringBuilder();
        StringBuilder minor = new StringBuilder();
        for (int i = 0; i < digits.length; i++) {
            int d = digits[i];
            char c = (char) (d < 10 ? '0' + d : d);
            if (i < 2) {
                if (c != '0' || major.length() > 0 || i == 1) {
                    major.append(c);
                }
            } else {
                minor.append(c);
            }
        }
        return minor.length() == 0 ? major.toString() : major + "." + minor;
    }
}
