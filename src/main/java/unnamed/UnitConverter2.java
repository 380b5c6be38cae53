/*
 * Static numeric conversions: fixed-ratio integer scaling between twips and EMUs, a float
 * conversion chosen by a unit code, and Roman numeral formatting built greedily from a descending
 * value table.
 */
package unnamed;

public class UnitConverter2 {
    /**
     * Must stay in descending order, with the subtractive pairs between their neighbours, for the
     * greedy loop in toRoman to work.
     */
    private static final LabelCount romanValues[] = {
            new LabelCount("M", 1000),
            new LabelCount("CM", 900),
            new LabelCount("D", 500),
            new LabelCount("CD", 400),
            new LabelCount("C", 100),
            new LabelCount("XC", 90),
            new LabelCount("L", 50),
            new LabelCount("XL", 40),
            new LabelCount("X", 10),
            new LabelCount("IX", 9),
            new LabelCount("V", 5),
            new LabelCount("IV", 4),
            new LabelCount("I", 1)
    };

    /**
     * Multiplies in long before dividing, so large inputs do not overflow int; 1440 twips give
     * 914400.
     */
    public static final long twipsToEmu(int twips) {
        return (914400L * twips) / 1440L;
    }

    /**
     * Integer division truncates: 635 gives 1, but 634 gives 0.
     */
    public static final long emuToTwips(int emu) {
        return (1440L * emu) / 914400L;
    }

    /**
     * Scales value by amount and divides by the divisor for destUnit; for example value 720,
     * amount 1, destUnit 3 gives 0.5. Code 7 only multiplies, code 10 returns amount and ignores
     * value, and any other code throws.
     */
    public static final float convertUnits(int value, float amount, byte destUnit) {
        float converted;
        switch (destUnit) {
            case 3:
                converted = (value * amount) / 1440.0F;
                break;
            case 4:
                converted = (value * amount) / 72.0F;
                break;
            case 5:
                converted = (value * amount) / 2.54F;
                break;
            case 6:
                converted = (value * amount) / 25.4F;
                break;
            case 7:
                converted = amount * value;
                break;
            case 8:
                converted = (value * amount) / 6.0F;
                break;
            case 9:
                converted = (value * amount) / 914400.0F;
                break;
            case 10:
                converted = amount;
                break;
            default:
                throw new IllegalArgumentException("Invalid or unsupported units specified");
        }
        return converted;
    }

    /**
     * Zero gives "0" and a negative value gives an empty string. Positive values take the largest
     * fitting entry repeatedly: 1994 takes M, CM, XC and IV for "MCMXCIV".
     */
    public static final String toRoman(int value, boolean upperCase) {
        int curRomanValIdx;
        String roman = new String();

        if ( 0 == value ) {
            roman = "0";
        } else if ( value > 0 ) {
                curRomanValIdx = 0;
            do {
                /* Check if any of the roman values are appropriate */
                while ( curRomanValIdx < romanValues.length && value > 0)	{
                        if ( romanValues[curRomanValIdx].count <= value ) {
                            roman += romanValues[curRomanValIdx].label;
                            value -= romanValues[curRomanValIdx].count;
                    }else {
                            break;
                    }
                }
                curRomanValIdx++;
                /* Keep going to next roman values */
            } while ( curRomanValIdx < romanValues.length || value > 0 );
            /* Done with number conversion */
            if ( !upperCase ) {
                roman = roman.toLowerCase();
            }
        }
        return roman;
    }
}
