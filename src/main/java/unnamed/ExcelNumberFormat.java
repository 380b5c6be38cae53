/*
 * Renders a double as display text according to a spreadsheet number-format pattern taken from an
 * xf table, a style cache or an explicit string. The constructor only fixes the pattern and value,
 * and format() must then be called. format() picks the pattern section by the value's sign,
 * precomputes valueString and integerString, and dispatches to a date, zip code, phone, SSN,
 * scientific, general or generic pattern renderer. Those renderers read and overwrite the shared
 * string fields. format() also sets formatCategory, while applyPattern may set colorIndex and
 * fillChar for the caller to read afterwards.
 */
package unnamed;

import java.util.Locale;

public class ExcelNumberFormat {
	private static String[] monthNames = { "January", "February", "March",
			"April", "May", "June", "July", "August", "September", "October",
			"November", "December" };
	private static String[] monthShortNames = { "Jan", "Feb", "Mar", "Apr",
			"May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
	/**
	 * Single-letter month initials, used for the "mmmmm" date token.
	 */
	private static String[] monthLetters = { "J", "F", "M", "A", "M", "J", "J",
			"A", "S", "O", "N", "D" };
	/**
	 * Indexed by the dayOfWeek computed in formatDate, where 0 is Sunday.
	 */
	private static String[] dayNames = { "Sunday", "Monday", "Tuesday",
			"Wednesday", "Thursday", "Friday", "Saturday" };
	// index into this array is stored in colorIndex
	private static String[] colorNames = { "Black", "White", "Red", "Green",
			"Blue", "Yellow", "Magenta", "Cyan" };

	/**
	 * Pad character taken from a '*' in the pattern; applyPattern records it but does not write it
	 * into the text.
	 */
	public char fillChar;
	/**
	 * The section of formatPattern chosen for the value's sign, or the whole pattern when no
	 * section applies.
	 */
	private String formatString;
	private String formatPattern;
	/**
	 * Holds the most recent result of format() and of the renderers that set it.
	 */
	String formattedText;
	/**
	 * The value as US-locale %f text with six decimals, e.g. 3.5 becomes 3.500000.
	 */
	private String valueString;
	/**
	 * Whole-number digits of the value, rounded in some paths and truncated in others, and
	 * rewritten by applyPattern.
	 */
	private String integerString;
	int flags = 0; // 1 is Debug Flag
	/**
	 * 1 by default; format() sets 2 for currency, 4 for currency with a fill, 8 for percent, 16
	 * for text and 32 for dates.
	 */
	public int formatCategory = 1;
	/**
	 * Stays -1 until a bracketed color name matches an entry of colorNames.
	 */
	public int colorIndex = -1;

	/**
	 * February is 28 here; formatDate adds the leap day itself.
	 */
	private int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30,
			31 };
	private double numericValue;

	/**
	 * An xf table takes precedence; otherwise the cache is queried by index when no explicit
	 * string is given, and the explicit string is used only with cellXf -1, so callers must supply
	 * one of the three.
	 */
	public ExcelNumberFormat(XfTable xfTab, NumberFormatTable styleCache,
			double value, int cellXf, String formatStr) {		
		if (xfTab != null)
			this.formatPattern = xfTab.getXf(cellXf, styleCache).numberFormat;
		else if (cellXf != -1 && formatStr == null)
			this.formatPattern = styleCache.get(cellXf);
		else if (cellXf == -1 && formatStr != null)
			this.formatPattern = formatStr;

		numericValue = value;
		formatCategory = 1;
		colorIndex = -1;
	}

	private int logLevel(int stage) {
		// Returns debug level 2 when the stage bit is set in flags, otherwise 0.
		return ((flags & stage) != 0) ? 2 : 0;
	}

	/**
	 * Pads to 5 digits for form 1 or 9 for form 2 and inserts a hyphen after the fifth, so 1234
	 * becomes 01234 and 123456789 becomes 12345-6789.
	 */
	private String formatZipCode(int whichFormat) {
		StringBuffer buf = new StringBuffer();

		int numZeros = ((whichFormat == 1) ? 5 : 9) - integerString.length();

		buf.append(zeros(numZeros));
		buf.append(integerString);

		if (whichFormat == 2)
			buf.insert(5, '-');

		return buf.toString();
	}

	/**
	 * Builds the fraction for the fractional part only, without the whole part. Equal arguments
	 * search every denominator up to that bound; differing arguments fix the denominator at
	 * twoDigit and search only numerators, so 0.3 with 10 gives 3/10, unreduced.
	 */
	private String formatFraction(int oneDigit, int twoDigit) {
		StringBuffer oBuf = new StringBuffer();
		double vol = 0, intv = 0, fracPart = 0;
		int numerator = 1;

		fracPart = numericValue - (int) numericValue;

		// A whole number yields blanks sized for the denominator width: 3, 5 or 7 spaces for
		// bounds below 10, below 100, or larger.
		if (fracPart == 0) {
			if (twoDigit < 10)
				return "   ";
			if (twoDigit < 100)
				return "     ";
			return "       ";
		}

		if (oneDigit == twoDigit) /* One digit */{
			// Starting the best distance at fracPart means a candidate is only taken when it is at
			// least as close as zero would be.
			intv = fracPart;
			int dnom = twoDigit;
			// Denominators and numerators are visited in descending order and ties replace the
			// best so far, so the last exact match wins: 0.75 with bound 9 first matches 6/8, then
			// 3/4 replaces it.
			for (int i = twoDigit; i > 0; i--) {
				for (int j = i; j > 0; j--) {
					vol = Math.abs(fracPart - (double) j / (double) i);

					if (vol <= intv) {
						intv = vol;
						dnom = i;
						numerator = j;
					}
				}
			}
			twoDigit = dnom;
		}
		// Two-digit
		else {
			intv = fracPart;
			for (int i = twoDigit; i > 0; i--) {
				vol = Math.abs(fracPart - (double) i / (double) twoDigit);

				if (vol <= intv) {
					intv = vol;
					numerator = i;
				}
			}
		}

		return oBuf.append(intToString(numerator)).append('/')
				.append(intToString(twoDigit)).toString();
	}

	/**
	 * Counts consecutive c characters after idx; with idx -1 it counts from the start, so "0.00"
	 * with the '.' index gives 2.
	 */
	private int countRepeats(String s, int idx, char c) {
		int count = 0;
		for (int i = idx + 1; (i < s.length()) && (s.charAt(i) == c); i++)
			count++;

		return count;
	}

	/**
	 * Returns places fraction digits from origVal, the Double.toString text. Short fractions are
	 * padded, so "3.5" with 2 places gives "50", and longer ones are cut off, which relies on the
	 * caller having rounded first.
	 */
	private String formatDecimals(String origVal, int places, boolean subunit) {
		StringBuffer buf = new StringBuffer();
		boolean eqn = false;

		int decPlace = origVal.indexOf('.');

		// too few decimal places in the string? then pad with zeros
		if (decPlace + places + 1 >= origVal.length()) {
			buf.append(origVal.substring(decPlace + 1));
			buf.append(zeros(decPlace + places + 1 - origVal.length()));
			eqn = true;
		}
		else if (subunit == false)
			buf.append(origVal.substring(decPlace + 1, decPlace + places + 1));

		if (subunit == true && eqn == false)
			buf.append(zeros(2));

		return buf.toString();
	}

	/**
	 * Inserts a comma every three digits from the right. The first goes after len%3 characters, or
	 * after three when that is zero, and each later one four further on because every insert
	 * shifts the text: "1234567" gives 1,234,567 and "123456" gives 123,456.
	 */
	private String addThousandsSeparators(String str) {
		StringBuffer buf = new StringBuffer();
		int i;
		int n = str.length() / 3;

		// check for special case
		int k = str.length() % 3;
		if (k == 0) {
			n--;
			k += 3;
		}

		for (i = k, buf.append(str); n > 0; i += 4, n--)
			if (i <= str.length() + 1)
				buf.insert(i, ',');
			else
				break;

		return buf.toString();
	}

	private String toFixedString(double val) {
		// Locale.US keeps '.' as the decimal separator whatever the default locale, which callers
		// rely on when they search for '.'.
		return String.format(Locale.US, "%f", new Double(val));
	}

	/**
	 * Walks the chosen section one character at a time, stopping at ';'. Quoted text, backslash
	 * escapes, '?' (as a space) and '%' are copied. '_' and the following width character are
	 * skipped, '*' records fillChar, and brackets hold a color or a currency prefix. Any other
	 * character that is not a digit placeholder is dropped.
	 */
	private String applyPattern(double num) {

		StringBuffer buf = new StringBuffer();
		// Only the first '#' or '0' renders the number; clearing this flag makes every later
		// placeholder a no-op.
		boolean looking = true;
		int i = 0;

		DebugLog2.log(logLevel(1), "string format string = %s\t",
				formatString);
		DebugLog2.log(logLevel(1), "val double = %f\t", num);
		DebugLog2.log(logLevel(1), "val string = %s\n", valueString);

		while (i < formatString.length()) {

			char c = formatString.charAt(i);

			if (c == ';')
				break;

			else if (c == '"')
				for (int j = i + 1; j < formatString.length(); j++) {
					char d = formatString.charAt(j);
					if (d == '"') {
						i = j + 1;
						break;
					} else
						buf.append(d);
				}

			else if (c == '_')
				i += 2;

			else if (c == '?') {
				buf.append(" ");
				i++;
			}

			else if (c == '*') {
				i++;
				fillChar = formatString.charAt(i);
				i++;
			}

			else if (c == '\\') {
				i++;
				buf.append(formatString.charAt(i));
				i++;
			}

			else if (c == '[') {
				StringBuffer buf1 = new StringBuffer();
				for (int j = i + 1; j < formatString.length(); j++) {
					char e = formatString.charAt(j);
					if (e == ']') {

						String colorString = buf1.toString();
						if (colorString != null) {
							// A name matching colorNames, case ignored, sets colorIndex; a "$"
							// entry contributes only the one character after '$'.
							if (!colorString.startsWith("$")) {
								for (int cIdx = 0; cIdx < colorNames.length; cIdx++) {
									if (colorString
											.equalsIgnoreCase(colorNames[cIdx])) {
										colorIndex = cIdx;
										break;
									}
								}
							} else
								buf.append(colorString.substring(1, 2));
						}
						i = j + 1;
						break;

					} else
						buf1.append(e);
				}
			} else if (c == '%') {
				buf.append(c);
				i++;
			}

			else if (c == '#' || c == '0') {
				if (looking == true) {
					String origStr = valueString;
					// Positions are searched in the whole section, not from the cursor, so the
					// number is laid out by the section's first comma and decimal point.
					int commaIdx = formatString.indexOf(',');
					int decPoint = formatString.indexOf('.');
					int places = countRepeats(formatString, decPoint, '0');
					if (decPoint >= 0) {
						// Both the digit text and integerString are taken from the same rounded
						// value.
						double rounded = MathUtil.roundToPlaces(num, places);
						origStr = Double.toString(rounded);
						String fixedStr = toFixedString(rounded);
						integerString = fixedStr.substring(0, fixedStr.indexOf('.'));
					} else
						integerString = Long.toString((long) MathUtil
								.roundToPlaces(num, 0));

					// integer part format
					if (commaIdx >= 0) {
						buf.append(addThousandsSeparators(integerString));
						// For "#,##0.00" commaIdx is 1, so the cursor moves to 4.
						i = commaIdx + 3;
					} else {
						// Fraction sections leave the whole part out; only the fraction text below
						// is appended.
						if (formatString.contains("?/") == false)
							buf.append(integerString);
						i++;
					}

					if (decPoint >= 0) {
						buf.append('.');

						String[] splitByDot = formatString.split("\\.");
						boolean subunit = false;

						// subunit is set only when everything after the first '.' is exactly
						// "00_)".
						if (splitByDot.length > 1)

							if (splitByDot[1].equals("00_)"))
								subunit = true;

						if (places != 0)
							buf.append(formatDecimals(origStr, places, subunit));

						DebugLog2.log(logLevel(1),
								"string after %s\n", buf.toString());
						i = decPoint + places;
					}

					int qMark = formatString.indexOf('?');

					// number format with a question mark (fraction)
					if (qMark >= 0) {
						int qSlash = formatString.indexOf('/');

						if (qSlash >= 0) {
							String str = new String();
							int maxDigits = 9;
							int one_digit, two_digit;

							// Fixed patterns choose a search bound of 9, 99 or 999 built from
							// maxDigits; patterns with an escaped space and a literal denominator
							// parse the number after '/' as a fixed denominator.
							if (formatString.equalsIgnoreCase("# ?/?")) {
								one_digit = maxDigits;
								two_digit = maxDigits;
								str = formatFraction(one_digit, two_digit);
								qSlash++;
							} else if (formatString.equalsIgnoreCase("# ??/??")) {
								one_digit = (maxDigits * 10) + maxDigits;
								two_digit = one_digit;
								str = formatFraction(one_digit, two_digit);
								qSlash += 2;
							} else if (formatString
									.equalsIgnoreCase("#\\ ???/???")) {
								one_digit = (maxDigits * 100) + (maxDigits * 10) + maxDigits;
								two_digit = one_digit;
								str = formatFraction(one_digit, two_digit);
								qSlash += 3;
							} else if (formatString.contains("#\\ ??/")) {
								one_digit = (maxDigits * 10) + maxDigits;
								String[] splitBySlash = formatString
										.split("/");
								two_digit = Integer.parseInt(splitBySlash[1]);
								str = formatFraction(one_digit, two_digit);
								qSlash += 2;
							} else if (formatString.contains("#\\ ?/")
									&& !formatString.equals("#\\ ?/?")) {
								one_digit = maxDigits;
								String[] splitBySlash = formatString
										.split("/");
								two_digit = Integer.parseInt(splitBySlash[1]);
								str = formatFraction(one_digit, two_digit);
								qSlash += 2;
							} else {
								// The remaining shapes read the denominator from the characters
								// after '/': two when the third character after it is '0',
								// otherwise one.
								char nextChar = formatString.charAt(qSlash + 1);

								// Instance of Two-Digit
								if (nextChar == '1' || nextChar == '?') {
									//special case of # ?/10
																	
								if ((qSlash + 3) < formatString.length()) {
									if (formatString.charAt(qSlash + 3) == '0'){
										
										String part = formatString.substring(qSlash+1, qSlash+3);
										
											one_digit = 0;										
											two_digit = Integer.parseInt(part);
											str = formatFraction(one_digit, two_digit);															
									}
									else {
									
										String part = formatString.substring(qSlash+1, qSlash+2);
										
										one_digit = 0;
										two_digit = Integer.parseInt(part);
										str = formatFraction(one_digit, two_digit);													
									}
								}
								}
								// Instance of Single-Digit
								else 
								{
									// the digit right after the slash is the denominator
									formatString.split("/");
									one_digit = 0;
									two_digit = Integer.parseInt(Character.toString(nextChar));
									str = formatFraction(one_digit, two_digit);
								}
							}

							// A non-empty fraction is written after a space. The cursor update
							// uses its length and the '?' and '/' positions, and any placeholder
							// it lands on is ignored because looking becomes false.
							if (str.length() > 0) {
								buf.append(' ');
								buf.append(str);
								i = str.length() + qMark;
							}
						}
						i += qSlash;
					}
					// finished flag
					looking = false;
				} else
					i++;
			} else
				i++;
		}

		formattedText = buf.toString();
		return formattedText;
	}

	/**
	 * Treats the integer part as a day serial in which 1 is January 1, 1900, and the fraction as
	 * the time of day, then renders the section's tokens. Days are split into 4-year blocks before
	 * serial 36526 (January 1, 2000) and into 400-, 100- and 4-year blocks from there on, with
	 * leap recording whether February gets 29 days.
	 */
	private String formatDate(double num) {
		int leap = 1;
		int days = (int) num;
		int year = 1900;
		int dayOfMonth;
		int seconds;
		int hours = 0;
		int dayOfYear = 0;

		// determine day of week and time of day

		int dayOfWeek = ((days % 7) + 6) % 7;

		// round to nearest second
		seconds = MathUtil.roundToInt(86400 * (num - (int) num));

		// find beginning of previous (and multiple) 400, 100, and 4 year
		// intervals

		// before 2000
		if (days < 36526) {
			year = 1900;

			// Each block starts with a 366-day year, so 1900 counts as leap: serial 60 comes out
			// as February 29, 1900.
			int dayAdjust = 1 + 1461 * ((days - 1) / 1461);

			year += 4 * ((days - 1) / 1461);
			dayOfYear = dayAdjust;

			// Past the first year of a block the remaining years have 365 days, and leap is
			// cleared.
			if (days - dayOfYear >= 366) {
				year++;
				dayOfYear += 366;
				dayAdjust = (days - dayOfYear) / 365;
				dayOfYear += 365 * dayAdjust;
				year += dayAdjust;
				leap = 0;
			}
		}
		// 2000 or later
		else {
			int dayAdjust;

			year = 2000;
			dayOfYear = 36526;
			year += 400 * ((days - 36526) / 146097);
			dayOfYear += 146097 * ((days - 36526) / 146097);

			// The first century after 2000 has 36525 days because 2000 is leap; later ones have
			// 36524 and start with a non-leap year.
			if (days - dayOfYear >= 36525) {
				year += 100;
				dayOfYear += 36525;

				dayAdjust = (days - dayOfYear) / 36524;

				dayOfYear += 36524 * dayAdjust;
				year += 100 * dayAdjust;
				leap = 0;
			}

			// When the century start is not leap, its first 4-year block is one day short, and the
			// -1 offset aligns later blocks.
			int oneDayAdjustment = (leap == 0 ? -1 : 0);
			dayAdjust = (days - (dayOfYear + oneDayAdjustment)) / 1461;

			if (dayAdjust > 0) {
				year += 4 * dayAdjust;
				dayOfYear += oneDayAdjustment + 1461 * dayAdjust;
				leap = 1;
			}

			// A leap first year takes 366 days, hence the extra 1 before counting 365-day years;
			// Java's truncating division keeps dayAdjust at 0 on the first day, so serial 36526
			// stays January 1, 2000.
			oneDayAdjustment = (leap != 0 ? 1 : 0);
			dayAdjust = (days - (dayOfYear + oneDayAdjustment)) / 365;
			if (dayAdjust > 0) {
				dayOfYear += oneDayAdjustment + dayAdjust * 365;
				year += dayAdjust;
				leap = 0;
			}
		}

		// find the day of the year
		dayOfMonth = days - dayOfYear;

		DebugLog2.log(2, "year=%d day=%d sec=%d\n", year,
				dayOfMonth, seconds);

		// find the month of the year, from the day
		int month;
		int monthday;
		// Walks the month lengths until the zero-based day of year falls inside one; month and
		// dayOfMonth stay zero-based.
		for (month = 0, monthday = 0; month < 12; month++) {
			int monthAdjust = daysInMonth[month];

			if ((month == 1) && leap != 0)
				monthAdjust++;
			if (monthday + monthAdjust > dayOfMonth)
				break;
			else {
				monthday += monthAdjust;
			}
		}

		// now we subtract the number of days to get to
		// first day of month, to get dayOfMonth
		dayOfMonth -= monthday;

		// and we get the hours, minutes and seconds
		int totalHours = (seconds / 3600);
		// After rounding, seconds can reach 86400, which gives totalHours 24 and hours 0.
		hours = totalHours % 24;
		int minutes = (seconds - (totalHours * 60 * 60)) / 60;
		int secs = (seconds - (minutes * 60) - (totalHours * 60 * 60));

		String formatStr = formatString;
		int amIdx = formatStr.indexOf("AM");

		// 12-hour times treated differently
		if ((amIdx >= 0) || (formatStr.indexOf("PM") >= 0)) {
			// For AM/PM formats hour 0 shows as 12 and hour 13 as 1.
			hours = totalHours % 12;
			if (hours == 0)
				hours = 12;
		}

		// Drops a leading "[$...]" locale prefix up to its first ']'.
		if (formatString.indexOf("[$") >= 0)
			formatStr = formatString.substring(formatString.indexOf("]") + 1);

		// A trailing ';' acts as the terminator that flushes the last token and ends the scan.
		if (formatStr.indexOf(";") < 0)
			formatStr = formatStr.concat(";");

		int elapsedBegin = formatStr.indexOf("[");
		int elapsedEnd = formatStr.indexOf("]");
		String elapsedStr = null;

		// A bracketed part such as "[h]" marks elapsed time, so "h" shows total hours including
		// whole days.
		if (elapsedBegin >= 0 && elapsedEnd > elapsedBegin)
			elapsedStr = formatStr.substring(elapsedBegin + 1, elapsedEnd);

		char lastChar = ';';

		StringBuffer text = new StringBuffer();

		// Check for numeric-only date format, like m/d/yy
		if (formatStr.equalsIgnoreCase("m/d/yy;")) {
			// This shape is shown with a four-digit year, e.g. 1/1/1900 for serial 1.
			text.append(String.format("%d/", new Integer(month + 1)));
			text.append(String.format("%d/", new Integer(dayOfMonth + 1)));
			text.append(String.format("%4d", new Integer(year)));
			formattedText = text.toString();
			return formattedText;
		}

		StringBuffer word = new StringBuffer();

		for (int k = 0; k < formatStr.length(); k++) {
			char d = formatStr.charAt(k);

			// Letters gather into a token. The next character other than '\\', '[' or ']' ends it,
			// is written after the token's value and becomes lastChar.
			if ((d >= 'A' && d <= 'Z') || (d >= 'a' && d <= 'z')) {
				word.append(d);
			} else if (d != '\\' && d != '[' && d != ']') {
				if (word.length() != 0) {
					String entity = word.toString();
					// two-digit year parsing
					if (entity.equals("yy")) {
						entity = String.format("%02d", new Integer(year % 100));
						lastChar = d;

					}
					// year parsing
					else if (entity.equals("yyyy")) {
						entity = String.format("%4d", new Integer(year));
						lastChar = d;
					}
					// month parsing
					else if (entity.equals("m")) {
						entity = String.format("%d", new Integer(month + 1));
						lastChar = d;
					} else if (entity.equals("mm")) {
						// Check for minutes case (either last or next char
						// is ':')
						if (lastChar == ':' || d == ':') {
							// lastChar still holds the character before this token, so "h:mm" and
							// "mm:ss" give minutes while "mm/dd" gives the month.
							entity = String.format("%02d",
									new Integer(minutes));
							lastChar = d;
						} else {
							entity = String.format("%02d",
									new Integer(month + 1));
							lastChar = d;
						}
					}
					// month name parsing
					else if (entity.equals("mmm")) {
						entity = String.format("%s", monthShortNames[month]);
						lastChar = d;
					} else if (entity.equals("mmmm")) {
						entity = String.format("%s", monthNames[month]);
						lastChar = d;
					} else if (entity.equals("mmmmm")) {
						entity = String.format("%s", monthLetters[month]);
						lastChar = d;
					}
					// Day of month parsing
					else if (entity.equals("d")) {
						entity = String.format("%d", new Integer(dayOfMonth + 1));
						lastChar = d;
					} else if (entity.equals("dd")) {
						entity = String.format("%02d",
								new Integer(dayOfMonth + 1));
						lastChar = d;
					} else if (entity.equals("dddd")) {
						entity = String.format("%s", dayNames[dayOfWeek]);
						lastChar = d;
					}
					// Hours parsing
					else if (entity.equals("h")) {
						int shownHours = (elapsedStr != null) ? (days * 24) + hours : hours;
						entity = String.format("%d", new Integer(shownHours));
						lastChar = d;
					} else if (entity.equals("ss")) {
						entity = String.format("%02d", new Integer(secs));
						lastChar = d;
					}
					// am-pm parsing
					else if (entity.equals("AM")) {
						// Setting lastChar to ';' ends the scan right after the marker, so for
						// "AM/PM" only the first token is output, as AM or PM.
						entity = String.format("%s", (totalHours < 12) ? "AM" : "PM");
						lastChar = ';';
					} else {
						// Unlisted tokens such as "hh" or "ddd" produce no text.
						entity = "";
						lastChar = d;
					}
					text.append(entity);
					word = new StringBuffer();

				}
				else
					lastChar = d;

				// The && binds first, so the scan stops at ';' or at a '_' followed by ')'.
				if (lastChar == ';'
						|| lastChar == '_'
						&& ((k + 1) < formatStr.length() && formatStr
								.charAt(k + 1) == ')'))
					break;
				text.append(lastChar);
			}

		}
		formattedText = text.toString();
		return formattedText;
	}

	/**
	 * Trims trailing zeros from the six-decimal valueString and drops the point when no digits
	 * remain, so 3.250000 gives 3.25 and 7.000000 gives 7; without a '.' it uses integerString.
	 */
	private String formatGeneral() {
		StringBuffer buf = new StringBuffer();
		int i = valueString.indexOf('.');
		int lastDigit = 0;

		if (i >= 0) {
			buf.append(valueString.substring(0, i));
			if (i == 0)
				buf.append('0');
			for (int j = i + 1; j < valueString.length(); j++) {
				if (valueString.charAt(j) != '0')
					lastDigit = j;
			}
			if (lastDigit >= i + 1) {
				buf.append('.');
				for (int j = i + 1; j <= lastDigit; j++)
					buf.append(valueString.charAt(j));
			}
		} else {
			buf.append(integerString);
		}
		return buf.toString();
	}

	/**
	 * Splits integerString from the right into an area code in parentheses when it is longer than
	 * 7 digits, an exchange when longer than 4, and a hyphenated last four, so 2125550123 gives
	 * (212)555-0123.
	 */
	private String formatPhoneNumber() {
		StringBuffer buf = new StringBuffer();

		String str = integerString;

		if (str.length() > 7) {
			buf.append('(');
			buf.append(str.substring(0, str.length() - 7));
			buf.append(')');
			str = str.substring(str.length() - 7);
		}

		if (str.length() > 4) {
			buf.append(str.substring(0, str.length() - 4));
			str = str.substring(str.length() - 4);
		}
		buf.append("-").append(str);

		return buf.toString();
	}

	/**
	 * Pads to nine digits and inserts two hyphens; the second insert at 6 accounts for the first,
	 * so 12345678 gives 012-34-5678.
	 */
	private String formatSsnNumber() {
		StringBuffer buf = new StringBuffer();

		buf.append(zeros(9 - integerString.length()));
		buf.append(integerString);
		buf.insert(3, '-');
		buf.insert(6, '-');

		return buf.toString();
	}

	// Scientific notation (e.g., 1.23E+06)
	private String formatScientific() {
		StringBuffer buf = new StringBuffer();

		int exp_digits = 0;
		String zeroes = null;
		String expZeroes = null;

		// exp_digits counts the characters after 'E' other than the sign, so "0.00E+00" gives 2;
		// digit1 and digit2 count the mantissa digits before and after '.'.
		String[] data = formatString.split("E");

		if (data.length > 1)
			exp_digits = data[1].length() - 1;

		String[] res = data[0].split("\\.");

		int digit1 = 0;
		if (res[0] != null)
			digit1 = res[0].length();
		int digit2 = 0;

		if (res[1] != null)
			digit2 = res[1].length();

		String sign = data[1].substring(0, 1);

		String exponent;
		String resultant = null;

		int decPt = formatString.indexOf('.');
		String actualVal = Double.toString(numericValue);
		int actDecPt = actualVal.indexOf('.');

		// When the format's point comes no later than the value's, the value is scaled to one
		// integer digit: 1234567.0 has its point at 7, so it is divided by 10^6 and rounded to
		// 1.23 with exponent 6.
		if (decPt <= actDecPt) {
			numericValue /= Math.pow(10, actDecPt - 1);
			resultant = Double.toString(MathUtil.roundToPlaces(numericValue, digit2));
			exponent = Integer.toString(actDecPt - 1);
		} else if (decPt > actDecPt) {
			String[] data_again = actualVal.split("E");

			// Double.toString uses E notation only for magnitudes at or above 10^7 or below 10^-3;
			// the exponent is reduced by the extra integer digits the format asks for, and the
			// mantissa is scaled to match.
			if (data_again.length > 1) {
				int expon = Integer.parseInt(data_again[1]);
				int expo = expon - (decPt - 1);
				exponent = Integer.toString(expo);

				double number = Double.parseDouble(data_again[0]);

				int index = data_again[0].indexOf(".");
				String first_part = data_again[0].substring(0, index);

				int left = first_part.length();

				int difference;

				if (left < digit1) {
					difference = digit1 - left;
					number *= Math.pow(10, difference);
				}
				resultant = Double.toString(MathUtil.roundToPlaces(
						number, digit2));

			} else
				exponent = null;
		} else
			exponent = null;

		String actualnum = resultant
				.substring(resultant.indexOf("."), resultant.length() - 1);

		int diff;

		if (actualnum.length() < digit2) {
			diff = digit2 - actualnum.length();
			zeroes = zeros(diff);
		}

		int exponent_len = exponent.length();

		// The exponent is left-padded to exp_digits, so 6 under "E+00" is written as 06.
		if (exp_digits > exponent_len)
			expZeroes = zeros(exp_digits - exponent_len);

		buf.append(resultant);

		if (zeroes != null)
			buf.append(zeroes);

		buf.append("E");
		buf.append(sign);
		if (expZeroes != null)
			buf.append(expZeroes);

		buf.append(exponent);

		return buf.toString();
	}

	/**
	 * Returns an empty string for zero or negative counts, so callers can pass a shortfall without
	 * checking it.
	 */
	private String zeros(int places) {
		StringBuffer buf = new StringBuffer();

		if (places <= 0)
			return buf.toString();

		for (int i = 0; i < places; i++)
			buf.append('0');

		return buf.toString();
	}

	private String intToString(int n) {
		return Integer.toString(n);
	}

	/**
	 * Selects the section and prepares the shared strings before dispatch; a pattern that splits
	 * into no sections, such as ";;", returns null.
	 */
	public String format() {
		int integerIndex;

		DebugLog2.log(logLevel(1), "Xls Number Format: %s\t",
				formatPattern);
		DebugLog2.log(logLevel(1), "value: %f\n", numericValue);

		String[] split = formatPattern.split(";");
		int f_length = split.length;

		if (f_length == 0) {
			return null;
		}

		// A positive value uses section 0, a negative one section 1 with its sign removed, and
		// zero section 2; the last branch is reached only for NaN and uses section 3. With too few
		// sections none is chosen here, and a still-null formatString falls back to the whole
		// pattern, keeping any negative sign.
		if (numericValue > 0) {
			if (f_length > 0)
				formatString = split[0];
		} else if (numericValue < 0) {
			if (f_length >= 2) {
				formatString = split[1];
				numericValue = Math.abs(numericValue);
			}
		} else if (numericValue == 0) {
			if (f_length >= 3)
				formatString = split[2];
		} else if (f_length >= 4) {
			formatString = split[3];
		}

		if (formatString == null)
			formatString = formatPattern;
		else {
			if (formatString.indexOf(';') >= 0) {
				return null;
			}
		}

		valueString = toFixedString(numericValue);

		// Without a decimal point in the section and within 2^32-1, integerString is the rounded
		// value; otherwise it is the truncated digits of valueString.
		if (formatString.indexOf('.') < 0
				&& !(numericValue > Math.pow(2.0, 32.0) - 1)) {
			integerString = Long.toString((long) MathUtil.roundToPlaces(MathUtil.roundToPlaces(
					numericValue, 1), 0));
		} else {
			integerIndex = valueString.indexOf('.');
			integerString = valueString.substring(0, integerIndex);
		}

		if (formatPattern.indexOf("General") < 0
				&& !formatPattern.equalsIgnoreCase("@")) {

			// A pattern with no '#' that does not start with '0', such as "m/d/yy", is treated as
			// a date.
			if (formatPattern.indexOf("#") < 0
					&& formatPattern.indexOf("0") != 0) {

				formattedText = formatDate(numericValue);
				formatCategory = 32;
			}

			else if (formatString.equalsIgnoreCase("00000")) {
				formattedText = formatZipCode(1);
			}

			else if (formatString.equalsIgnoreCase("00000\\-0000")) {
				formattedText = formatZipCode(2);
			}

			else if (formatString.indexOf("###\\-####") >= 0) {
				formattedText = formatPhoneNumber();
			}

			else if (formatString.indexOf("000\\-00\\-0000") >= 0) {
				formattedText = formatSsnNumber();
			}

			else if (formatString.indexOf("E+") >= 0)
				formattedText = formatScientific();

			else {
				// Special formatting for zero section
				if (numericValue == 0) {
					// Keeps only the text after the second ';' in formatString; with fewer than
					// two, indexOf returns -1 and substring(0) leaves it unchanged.
					int x, y = formatString.indexOf(";");
					x = formatString.indexOf(";", y + 1);
					formatString = formatString.substring(x + 1);
				}

				// Percent sections scale the value by 100 and rebuild both strings before
				// rendering.
				if (formatString.indexOf('%') >= 0) {
					numericValue *= 100;
					valueString = toFixedString(numericValue);
					if (numericValue > Math.pow(2.0, 32.0) - 1) {
						int integer = valueString.indexOf('.');
						integerString = valueString.substring(0, integer);
					} else
						integerString = intToString((int) numericValue);
				}

				formattedText = applyPattern(numericValue);

				// The category comes from the section text: '$' gives currency, '$' with a '*'
				// fill gives 4, and otherwise '%' gives 8.
				if (formatString.indexOf('$') >= 0) {
					formatCategory = 2;

					if (formatString.indexOf('*') >= 0)
						formatCategory = 4;
				}

				else if (formatString.indexOf('%') >= 0)
					formatCategory = 8;
			}
		} else {
			formattedText = formatGeneral();
			// The General test uses the whole pattern, while this text test uses the chosen
			// section.
			if (formatString.equalsIgnoreCase("@"))
				formatCategory = 16;
		}

		DebugLog2.log(logLevel(1), "dvalToString data string = %s\n",
				formattedText);

		return formattedText;
	}

}
