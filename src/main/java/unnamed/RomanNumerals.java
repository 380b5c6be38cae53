/*
 * Converts integers to Roman numerals by greedy subtraction.
 */
package unnamed;

final public class RomanNumerals {

    private RomanNumerals() {
    }

    /**
     * Appends appendStr once for each whole compareValue contained in value and returns the
     * remainder.
     */
    private static int appendAndSubtract(int value, StringBuffer sb, int compareValue, String appendStr) {
        while (value >= compareValue) {
            sb.append(appendStr);
            value -= compareValue;
        }
        return value;
    }

    public static StringBuffer appendRoman(int value, StringBuffer sb) {

        // The descending order, with subtractive pairs in between, is what makes the greedy pass
        // correct. For example, 1994 gives M (994 left), CM (94), XC (4), IV, producing MCMXCIV.
        // Zero or negative input appends nothing, and values of 4000 or more just repeat M.
        value = appendAndSubtract(value, sb, 1000,  "M");
        value = appendAndSubtract(value, sb, 900,   "CM");
        value = appendAndSubtract(value, sb, 500,   "D");
        value = appendAndSubtract(value, sb, 400,   "CD");
        value = appendAndSubtract(value, sb, 100,   "C");
        value = appendAndSubtract(value, sb, 90,    "XC");
        value = appendAndSubtract(value, sb, 50,    "L");
        value = appendAndSubtract(value, sb, 40,    "XL");
        value = appendAndSubtract(value, sb, 10,    "X");
        value = appendAndSubtract(value, sb, 9,     "IX");
        value = appendAndSubtract(value, sb, 5,     "V");
        value = appendAndSubtract(value, sb, 4,     "IV");
        value = appendAndSubtract(value, sb, 1,     "I");

        return sb;
    }

    public static String toRoman(int num) {
        return appendRoman(num, new StringBuffer()).toString();
    }
}
