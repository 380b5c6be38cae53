/*
 * Maps each printer error tag string to a fixed type, error number, severity and description, and
 * copies those values onto a StreamHandle. fromTag turns a tag into a constant by scanning every
 * constant in declaration order and returns UK when no tag matches. applyTo then writes the
 * constant's numbers and a description into the handle. The type goes into the handle's severity
 * field, errorNumber into code, and this enum's severity into subcode.
 */
package unnamed;

// Note: the lookup by tag is linear.
public enum ErrorCode {
	
	ASF_PAPER_OUT("1000", 2, 0x328, 8, "Automatic sheet feed paper out"),
	
	CD_R_NOT_INSTALLED("1001", 2, 0x9, 1, "CD-R tray not installed"),
	
	NO_CD_R("1002", 2, 0xd, 1, "No CD-R"),
	
	PAPER_OUT_AT_PAPER_FEED("1003", 2, 0x328, 8, "Paper out at U-turn paper feeder or cassette paper feeder"),
	
	TOP_COVER_OPEN("1200", 2, 0x12, 6, "Top cover open"),
	
	OUTPUT_TRAY_CLOSED("1250", 2, 0x13, 9, "Output tray closed"),
	
	PAPER_JAM("1300", 2, 0x8, 5, "Paper jam"),
	
	PAP_JAM_REAR_GUIDE("1303", 2, 0x8, 13, "Paper jam at rear guide"),
	
	PAP_JAM_UNDER_GUIDE("1304", 2, 0x8, 13, "Paper jam at underguide"),
	
	AUTO_DUPLEX_FAILED("1310", 2, 0x518, 13, "Automatic duplex print failed to continue"),
	
	BJ_CART_NOT_INSTALLED("1401", 2, 0x9, 10, "BJ cartridge not installed"),
	
	HEAD_ID_ERROR("1402", 2, 0x9, 10, "Head ID error"),
	
	HEAD_TEMP_SENSOR_ERROR("1403", 2, 0x24, 10, "Head temperature sensor rank error"),
	
	HEAD_EEPROM_ERROR("1405", 2, 0x16, 10, "Head EEPROM error"),
	
	INK_CART_ERROR_0("1410", 2, 0x16, 10, "Ink cartridge hardware error 0"),
	
	INK_CART_ERROR_1("1411", 2, 0x16, 10, "Ink cartridge hardware error 1"),
	
	INK_CART_ERROR_2("1412", 2, 0x16, 10, "Ink cartridge hardware error 2"),
	
	INK_CART_ERROR_3("1413", 2, 0x16, 10, "Ink cartridge hardware error 3"),
	
	INK_CART_ERROR_4("1414", 2, 0x16, 10, "Ink cartridge hardware error 4"),
	
	INK_CART_ERROR_5("1415", 2, 0x16, 10, "Ink cartridge hardware error 5"),
	
	INK_CART_ERROR_6("1416", 2, 0x16, 10, "Ink cartridge hardware error 6"),
	
	INK_CART_ERROR_7("1417", 2, 0x16, 10, "Ink cartridge hardware error 7"),
	
	INK_CART_ERROR_8("1418", 2, 0x16, 10, "Ink cartridge hardware error 8"),
	
	INK_CART_ERROR_9("1419", 2, 0x16, 10, "Ink cartridge hardware error 9"),
	
	/**
	 * The tag "141X" is matched only as literal text, so fromTag("1415") returns INK_CART_ERROR_5
	 * and only the exact string "141X" returns this constant.
	 */
	INK_CART_ERROR_X("141X", 2, 0x16, 10, "Ink cartridge hardware error X"),
	
	INK_OUT("1600", 2, 0x44e, 10, "Ink out"),
	
	INK_CART_NOT_INSTALLED("1660", 2, 0x9, 10, "Ink cartridge not installed"),
	
	INK_CART_POS_ERROR("1680", 2, 0x16, 10, "Ink cartridge position error"),
	
	INK_CART_COLOR_CONFLICT("1681", 2, 0x16, 10, "Two or more ink cartridge of the same color installed"),
	
	INK_LEVEL_UNKNOWN("1683", 2, 0xc, 12, "Ink level unknown"),
	
	REGION_CODE_ERROR("1684", 2, 0x16, 10, "Region code error"),
	
	INCOMPLETE_CART_INSTALL("1687", 2, 0x9, 10, "Incomplete ink cartridge installation"),
	
	INK_EMPTY("1688", 2, 0x44e, 12, "Ink empty (for new ink cartridge)"),
	
	INK_EPTY_REFILL("1689", 2, 0x44e, 12, "Ink empty (for refilled ink cartridge)"),
	
	WASTE_INK_ALMOST_FULL("1700", 2, 0x454, 1, "Waste ink almost full"),
	
	WASTE_INK_ALMOST_FULL_JAPAN("1701", 2, 0x454, 1, "Waste ink almost full (for Japan)"),
	
	WASTE_INK_ALMOST_FULL_PLATEN("1710", 2, 0x454, 1, "Waste ink almost full in platen"),
	
	WASTE_INK_ALMOST_FULL_PLATEN_JAPAN("1711", 2, 0x454, 1, "Waste ink almost full in platen (for Japan)"),
	
	LOW_BATTERY("1810", 2, 0xc, 1, "Low battery"),
	
	CD_R_OPEN_NO_CD_R_PRINT("1841", 2, 0x12, 1, "CD-R tray feeder open (For the printer models that do not support CD-R print)"),
	
	CD_R_OPEN_PRINTING_NO_CD_R_PRINT("1846", 2, 0xd, 1, "CD-R tray feeder opened during printing (For the printer models that do not support CD-R print)"),
	
	CD_R_CLOSED("1850", 2, 0x13, 1, "CD-R tray feeder closed (The print job can continue.)"),
	
	CD_R_OPEN("1851", 2, 0x12, 1, "CD-R tray feeder open (The print job can continue.)"),
	
	CD_R_CLOSED_DURING_PRINT("1855", 2, 0x13, 1, "CD-R tray feeder closed during printing (The print job cannot continue.)"),
	
	CD_R_OPENED_DURING_PRINT("1856", 2, 0x12, 1, "CD-R tray feeder opened during printing (The print job cannot continue.)"),
	
	UNSUPPORTED_DEVICE("2001", 2, 0x1, 5, "Connection to an unsupported device"),
	
	PRINT_HEAD_ALIGN_FAILED("2500", 2, 0x9, 10, "Automatic print head alignment failed"),
	
	/**
	 * This is the only constant with type 1; every other constant uses type 2.
	 */
	NO("NO", 1, 0x1fb, 0, "No operator call"),
	
	/**
	 * UK is the fallback that fromTag returns for any unmatched tag, including null, because
	 * String.equals(null) is false.
	 */
	UK("UK", 2, 0x2, 0, "Unknown");
	
	private final String tag;
	private final int type;
	private final int errorNumber;
	/**
	 * applyTo copies this value into the handle's subcode field, not into its severity field.
	 */
	private final int severity;
	private final String description; 
	
	private ErrorCode(final String  tag, final int type, final int errorNumber, final int severity, final String description) {
		this.tag = tag;
		this.type = type;
		this.errorNumber = errorNumber;
		this.severity = severity;
		this.description = description;
	}

	/**
	 * Callers get their own array, so changing its entries does not affect the enum or later
	 * lookups.
	 */
	public static ErrorCode[] copyValues() {
		return values().clone();
	}

	/**
	 * The scan is case-sensitive and stops at the first hit; since all tags are distinct, the
	 * order never changes the result. For example, "1300" gives PAPER_JAM and "9999" gives UK.
	 */
	static ErrorCode fromTag(final String tag) {
		ErrorCode retr = UK;
		for(ErrorCode iter : copyValues()){
			// This calls the private equals(String) overload below, not Object.equals, so it
			// compares the tag text.
			if(iter.equals(tag)) {
				retr = iter;
				break;
			}
		}
		return retr;
	}

	/**
	 * This is an overload taking a String; it does not override Object.equals, so enum identity
	 * comparisons are unaffected.
	 */
	private boolean equals(final String tag) {
		return this.tag.equals(tag);
	}
	
	/**
	 * The handle must be non-null, and its four fields are overwritten. For example, PAPER_JAM
	 * sets severity 2, code 0x8, subcode 5 and description "Paper jam (Code: 1300)".
	 */
	public final void applyTo(StreamHandle error) {
		error.severity = this.type;
		error.code = this.errorNumber;
		error.subcode = this.severity;
		
		error.description = this.description + " (Code: "+this.tag+")";
	}
	
	@Override
	public String toString() {
		return this.tag;
	}
}
