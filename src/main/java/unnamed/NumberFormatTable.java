/*
 * Maps numeric format ids to format strings. The constructor fills built-in ids 0–22 and 37–49 of
 * a 1000-slot array, setFormat stores extra or replacement entries, and get reads them back with a
 * fallback.
 */
package unnamed;

// Built-in number formats by id; ids without a format fall back to "General".
public class NumberFormatTable {
	public String[] formats = new String[1000];

	public NumberFormatTable() {
		formats[0] = "General";
		formats[1] = "0";
		formats[2] = "0.00";
		formats[3] = "#,##0";
		formats[4] = "#,##0.00";
		formats[5] = " ($#,##0_);($#,##0)";
		formats[6] = " ($#,##0_);[Red]($#,##0)";
		formats[7] = " ($#,##0.00_);($#,##0.00)";
		formats[8] = " ($#,##0.00_);[Red]($#,##0.00)";
		formats[9] = "0%";
		formats[10] = "0.00%";
		formats[11] = "0.00E+00";
		formats[12] = "# ?/?";
		formats[13] = "# ??/??";
		formats[14] = "m/d/yy";
		formats[15] = "d-mmm-yy";
		formats[16] = "d-mmm";
		formats[17] = "mmm-yy";
		formats[18] = "h:mm AM/PM";
		formats[19] = "h:mm:ss AM/PM";
		formats[20] = "h:mm";
		formats[21] = "h:mm:ss";
		formats[22] = "m/d/yy h:mm";
		formats[37] = " (#,##0_);(#,##0)";
		formats[38] = " (#,##0_);[Red](#,##0)";
		formats[39] = " (#,##0.00_);(#,##0.00)";
		formats[40] = " (#,##0.00_);[Red](#,##0.00)";
		formats[41] = "_(* #,##0_);_(* (#,##0);_(* \"-\"_);_(@_)";
		formats[42] = "_($* #,##0_);_($* (#,##0);_($* \"-\"_);_(@_)";
		formats[43] = "_(* #,##0.00_);_(* (#,##0.00);_(* \"-\"??_);_(@_)";
		formats[44] = "_($* #,##0.00_);_($* (#,##0.00);_($* \"-\"??_);_(@_)";
		formats[45] = "mm:ss";
		formats[46] = " [h]:mm:ss";
		formats[47] = "mm:ss.0";
		formats[48] = "##0.0E+0";
		formats[49] = "@";
	}

	/**
	 * Overwrites any entry, built-ins included; the index must lie within the array's 1000 slots.
	 */
	public void setFormat(int index, String arg) {
		formats[index] = arg;
	}

	/**
	 * Only the upper bound is checked. get(1200) and get(30), whose slot the constructor never
	 * fills, both return formats[0].
	 */
	public String get(int index) {
		if (index >= formats.length)
			return formats[0];
		return formats[index] == null ? formats[0] : formats[index];
	}
}
