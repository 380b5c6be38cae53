/*
 * Maps printer status tags to a fixed severity, code, subcode and text, and copies these into a
 * StreamHandle. fromTag scans the constants for an exact tag match and falls back to UK. applyTo
 * then writes that constant's numbers, and its description with the tag appended, into the
 * handle's public fields. toString returns the tag, so the tag round-trips through fromTag.
 */
package unnamed;

public enum  PrinterError {

    ASF_PAPER_OUT("1000", 2,808,8,"Automatic sheet feed paper out"),
    CD_R_NOT_INSTALLED("1001", 2,9,1,"CD-R tray not installed"),
    NO_CD_R("1002",2, 13, 1, "No CD-R"),
    PAPER_OUT_AT_PAPER_FEED("1003", 2,808,8,"Paper out at U-turn paper feeder or cassette paper feeder"),
    TOP_COVER_OPEN("1200", 2,18,6, "Top cover open"),
    OUTPUT_TRAY_CLOSED("1250", 2, 19, 9, "Output tray closed"),
    PAPER_JAM("1300", 2, 8, 5, "Paper jam"),
    PAP_JAM_REAR_GUIDE("1303", 2, 8, 13, "Paper jam at rear guide"),
    PAP_JAM_UNDER_GUIDE("1304", 2, 8, 13, "Paper jam at underguide"),
    AUTO_DUPLEX_FAILED("1310", 2, 1304, 13, "Automatic duplex print failed to continue"),
    BJ_CART_NOT_INSTALLED("1401", 2, 9, 10, "BJ cartridge not installed"),
    HEAD_ID_ERROR("1402", 2, 9, 10, "Head ID error"),
    HEAD_TEMP_SENSOR_ERROR("1403", 2, 36, 10, "Head temperature sensor rank error"),
    HEAD_EEPROM_ERROR("1405", 2, 22, 10, "Head EEPROM error"),
    INK_CART_ERROR_0("1410", 2, 22, 10, "Ink cartridge hardware error 0"),
    INK_CART_ERROR_1("1411", 2, 22, 10, "Ink cartridge hardware error 1"),
    INK_CART_ERROR_2("1412", 2, 22, 10, "Ink cartridge hardware error 2"),
    INK_CART_ERROR_3("1413", 2, 22, 10, "Ink cartridge hardware error 3"),
    INK_CART_ERROR_4("1414", 2, 22, 10, "Ink cartridge hardware error 4"),
    INK_CART_ERROR_5("1415", 2, 22, 10, "Ink cartridge hardware error 5"),
    INK_CART_ERROR_6("1416", 2, 22, 10, "Ink cartridge hardware error 6"),
    INK_CART_ERROR_7("1417", 2, 22, 10, "Ink cartridge hardware error 7"),
    INK_CART_ERROR_8("1418", 2, 22, 10, "Ink cartridge hardware error 8"),
    INK_CART_ERROR_9("1419", 2, 22, 10, "Ink cartridge hardware error 9"),
    INK_CART_ERROR_X("141X", 2, 22, 10, "Ink cartridge hardware error X"),
    INK_OUT("1600", 2, 1102, 10, "Ink out"),
    INK_CART_NOT_INSTALLED("1660",2, 9,  10, "Ink cartridge not installed"),
    INK_CART_POS_ERROR("1680", 2, 22, 10, "Ink cartridge position error"),
    INK_CART_COLOR_CONFLICT("1681", 2, 22, 10, "Two or more ink cartridge of the same color installed"),
    INK_LEVEL_UNKNOWN("1683", 2, 12, 12, "Ink level unknown"),
    REGION_CODE_ERROR("1684", 2, 22, 10, "Region code error"),
    INCOMPLETE_CART_INSTALL("1687", 2, 9, 10, "Incomplete ink cartridge installation"),
    INK_EMPTY("1688", 2, 1102, 12, "Ink empty (for new ink cartridge)"),
    INK_EPTY_REFILL("1689", 2, 1102, 12, "Ink empty (for refilled ink cartridge)"),
    WASTE_INK_ALMOST_FULL("1700", 2, 1108, 1, "Waste ink almost full"),
    WASTE_INK_ALMOST_FULL_JAPAN("1701", 2, 1108, 1, "Waste ink almost full (for Japan)"),
    WASTE_INK_ALMOST_FULL_PLATEN("1710", 2, 1108, 1, "Waste ink almost full in platen"),
    WASTE_INK_ALMOST_FULL_PLATEN_JAPAN("1711", 2, 1108, 1, "Waste ink almost full in platen (for Japan)"),
    LOW_BATTERY("1810", 2, 12, 1, "Low battery"),
    CD_R_OPEN_NO_CD_R_PRINT("1841", 2, 18, 1, "CD-R tray feeder open (For the printer models that do not support CD-R print)"),
    CD_R_OPEN_PRINTING_NO_CD_R_PRINT("1846", 2, 13, 1, "CD-R tray feeder opened during printing (For the printer models that do not support CD-R print)"),
    CD_R_CLOSED("1850", 2, 19, 1, "CD-R tray feeder closed (The print job can continue.)"),
    CD_R_OPEN("1851", 2, 18, 1, "CD-R tray feeder open (The print job can continue.)"),
    CD_R_CLOSED_DURING_PRINT("1855", 2, 19, 1, "CD-R tray feeder closed during printing (The print job cannot continue.)"),
    CD_R_OPENED_DURING_PRINT("1856", 2, 18, 1, "CD-R tray feeder opened during printing (The print job cannot continue.)"),
    UNSUPPORTED_DEVICE("2001", 2, 1, 5, "Connection to an unsupported device"),
    PRINT_HEAD_ALIGN_FAILED("2500", 2, 9, 10, "Automatic print head alignment failed"),
    /**
     * NO is the only constant with severity 1 and every other one, UK included, has 2, so when
     * ResourceProvider2.getResponse keeps the highest severity, any other status outranks NO.
     */
    NO("NO", 1, 507, 0, "No operator call"),
    /**
     * UK is the fallback for any unmatched tag, so fromTag never returns null.
     */
    UK("UK", 2, 2,0,"Unknown");

    /**
     * Tags are unique across the constants, so the first-match loop in fromTag is unambiguous.
     */
    private final String tag;
    private final int severity;
    private final int code;
    private final int subcode;
    private final String description;

    private PrinterError(String tag, final int severity, final int code, final int subcode, final String description) {
        this.tag = tag;
        this.severity = severity;
        this.code = code;
        this.subcode = subcode;
        this.description = description;
    }

    public static PrinterError[] copyValues() {
        return values().clone();
    }

    static PrinterError fromTag(final String tag) {
        // Starting from UK means an unknown or null tag yields UK; a null tag does not throw,
        // because equals(null) is false.
        PrinterError errorReturn = UK;

        // A linear scan in declaration order over a copy of values(); break stops at the first
        // match.
        for (PrinterError error : copyValues())
            if (error.matchesTag(tag)) {
                errorReturn = error;
                break;
            }

        return errorReturn;
    }

    private boolean matchesTag(final String tag) {
        // The comparison is exact and case-sensitive, so "uk" or " 1300" does not match.
        return this.tag.equals(tag);
    }

    public final void applyTo(final StreamHandle status) {

        // All four fields set here are overwritten, so none of their earlier values survive the
        // call.
        status.severity = severity;
        status.code = code;
        status.subcode = subcode;
        // For PAPER_JAM this gives "Paper jam (Code: 1300)"; the char pieces join as text because
        // the left operand is already a String.
        status.description = description + ' ' + '(' + "Code: " + tag + ')';

    }

    @Override
    public String toString() {
        // Returning the tag instead of the constant name means string conversion shows "1300" for
        // PAPER_JAM, and fromTag of that string returns the same constant.
        return tag;
    }

}
