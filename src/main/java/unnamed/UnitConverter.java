/*
 * Converts float values to whole units by unit code. Code 0 rounds the value, code 1 goes through
 * convertMillimetres with magnification 10, and any other code logs a warning and rounds.
 */
package unnamed;

public class UnitConverter {
    /** English metric units in a twip (a twentieth of a point). */
    private static final int EMU_PER_TWIP = 635;

    public static final long twipsToEmu(int twips) {
        return (long) twips * EMU_PER_TWIP;
    }

    public static final long emuToTwips(int emu) {
        return emu / EMU_PER_TWIP;
    }

    public static final int convertMillimetres(double milimetres, float dpi, float magnification) {
        // Truncates toward zero. For example, 300 with dpi 300 and magnification 10 gives (1.0 ×
        // 25.4) × 10 = 254.
        return (int) (((milimetres / ((double) dpi)) * 25.4d) * ((double) magnification));
    }

    public static final int toRoundedUnits(float iValue, float dpi, int unit) {
        int converted;
        switch (unit) {
            case 0:
                converted = Math.round(iValue);
                break;
            case 1:
                converted = convertMillimetres((double) iValue, dpi, 10.0f);
                break;
            default:
                Logger2.logWarn("Unknown units - defaulting to user");
                converted = Math.round(iValue);
                break;
        }
        return converted;
    }
}
