/*
 * Supplies the text values of a calendar display template, one event block at a time, from a
 * non-empty Vector of parsed blocks. The constructor moves the cursor to the first block through
 * next(). Each later next() advances the cursor and returns false once the list is used up.
 * getProperty maps template keys to strings: labels come from a string table, event fields are
 * read from the current block and unescaped, and date ranges are built by formatDateRange, which
 * shifts floating times through the optional DateRuleResolver. Query HAS_MULTIPLE_DATE_LABEL
 * before MULTIPLE_DATE_LABEL, because only the first computes and caches the day heading in
 * multipleDateText.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CalendarEventProvider extends AlwaysActiveBase {
	/**
	 * Block at the cursor; set to null when next() runs past the end of the list.
	 */
	private NamedBlock component = null;
	/**
	 * Position of component in components; it starts at -1 so that the first next() lands on
	 * element 0.
	 */
	private int index = -1;
	/**
	 * Start date of the event that last received a day heading; formatMultipleDate compares each
	 * event against it so that consecutive events on the same day share one heading.
	 */
	private DateTime lastDate = new DateTime();
	/**
	 * Heading cached by the latest HAS_MULTIPLE_DATE_LABEL query and returned unchanged for
	 * MULTIPLE_DATE_LABEL.
	 */
	private String multipleDateText = "";
	private final Vector components;
	/**
	 * Display mode: 2 passes true to resolveAt when converting dates, and 0 makes
	 * formatMultipleWhen use format 1 instead of 2.
	 */
	private final byte type;
	/**
	 * When null, the TZID parameter of DTSTART sets the formatter zone instead.
	 */
	private final DateRuleResolver timezone;

	public CalendarEventProvider(final Vector components,
			final DateRuleResolver tzr, final byte type) {
		// An empty list is rejected, so the first next() always finds a block and
		// CALENDAR_DAY_EVENT_LABEL can always read firstElement().
		if (components.size() == 0) {
			throw new IllegalStateException();
		} else {
			this.components = components;
			this.type = type;
			this.timezone = tzr;
			// Sets component before any getProperty call can read it.
			this.next();
		}
	}

	/**
	 * Maps a label key to a fixed entry of the string table. Unknown keys skip the lookup and give
	 * "", so getProperty's fallback branch returns an empty string for any unrecognised key.
	 */
	private String getLabel(final String label) {
		String result = "";
		int index;
		if (label.compareTo("CALENDAR_EVENT_LABEL") == 0) {
			index = 1;
		} else if (label.compareTo("CALENDAR_MULTIPLE_EVENT_LABEL") == 0) {
			index = 9;
		} else if (label.compareTo("SUMMARY_LABEL") == 0) {
			index = 2;
		} else if (label.compareTo("DESCRIPTION_LABEL") == 0) {
			index = 3;
		} else if (label.compareTo("WHEN_LABEL") == 0) {
			index = 4;
		} else if (label.compareTo("WHERE_LABEL") == 0) {
			index = 5;
		} else if (label.compareTo("WHO_LABEL") == 0) {
			index = 6;
		} else if (label.compareTo("ORGANIZER_LABEL") == 0) {
			index = 7;
		} else if (label.compareTo("RECURRENCE_LABEL") == 0) {
			index = 8;
		} else {
			index = -1;
		}

		if (index >= 0) {
			result = StringsFacade.lookup(1229144404, index);
		}

		return result;
	}

	/**
	 * Returns the unescaped value of the first property named argKey, or "" when that property is
	 * missing or its value is null or empty.
	 */
	private static String getPropertyValue(final NamedBlock block,
			final String argKey) {
		String result = "";
		CalendarProperty property = block.getFirst(argKey);
		if (property != null) {
			String value = property.getValue();
			// Unescaping is done in one pass so that an escaped backslash before n is not turned
			// into a newline.
			if (value != null && value.length() != 0) {
				// Unescape iCalendar text values
				result = unescapeText(value);
			} else {
				result = "";
			}
		}
		return result;
	}

	/**
	 * Makes a single pass in which a backslash consumes the character after it. For example,
	 * a\,b\nc becomes "a,b", a newline, then "c". An unknown escape such as \t is kept as both
	 * characters.
	 */
	private static String unescapeText(final String value) {
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// The bounds check copies a backslash at the very end of the string as a plain
			// character.
			if (c == '\\' && i + 1 < value.length()) {
				// Pre-increment consumes the escaped character so the loop does not visit it
				// again.
				char n = value.charAt(++i);
				if (n == 'n' || n == 'N') {
					sb.append('\n');
				} else if (n == ',' || n == ';' || n == '\\') {
					sb.append(n);
				} else {
					sb.append(c).append(n);
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * A date-time without the trailing Z (UTC) marker is treated as local time and is shifted by
	 * the resolver offset.
	 */
	private boolean isFloating(final String s) {
		return !s.endsWith("Z");
	}

	/**
	 * Joins people with "; ", preferring the CN parameter and otherwise using the value with a
	 * leading "mailto:" (7 characters) removed. For example, three attendees give "A; B; C".
	 */
	private String formatPersons(final List persons) {
		StringBuffer result = new StringBuffer();
		if (persons != null) {
			int count = persons.size() - 1;
			for (Iterator iterator = persons.iterator(); iterator.hasNext();) {
				CalendarProperty person = (CalendarProperty) iterator.next();
				KeyValuePair2 param = person.getParameter("CN");
				boolean added = false;
				if (param != null && param.value != null) {
					result.append(param.value.trim());
					added = true;
				} else {
					String value = person.getValue();
					if (value != null) {
						if (value.startsWith("mailto:")) {
							result.append(value.substring(7));
						} else {
							result.append(value);
						}

						added = true;
					}
				}
				// count tracks how many entries remain, so no separator follows the last one. An
				// entry with neither a CN nor a value adds no text and no separator, but it still
				// decrements count.
				if (count-- > 0 && added) {
					result.append("; ");
				}
			}
		}
		return result.toString();
	}

	private String formatDateRange(final byte dateFormat) {
		long longMillies = Long.MIN_VALUE;
		boolean addTimezone = this.type == 2;
		CalendarProperty property = this.component.getFirst("DTSTART");
		String startDateString = null;
		String endDateString = null;
		boolean floating = false;
		if (property != null) {
			KeyValuePair2 param = property.getParameter("VALUE");
			String paramValue = null;
			if (param != null) {
				paramValue = param.value;
			}

			byte dateTimeFormat;
			// A date-only start uses format 0 and marks the event as all-day, which gives it a
			// one-day default length below.
			if (paramValue != null && paramValue.equals("DATE")) {
				dateTimeFormat = 0;
				floating = true;
			} else {
				dateTimeFormat = dateFormat;
				floating = false;
			}

			String value = property.getValue();
			if (value != null && value.length() != 0) {
				// The zone is reset to GMT before each parse so that a TZID from an earlier event
				// does not carry over; a TZID is honoured only when no resolver is set.
				DateFormatter.setTimeZone("GMT+0");
				String tzString = null;
				if (this.timezone == null) {
					param = property.getParameter("TZID");
					if (param != null && param.value != null) {
						tzString = param.value;
						DateFormatter.setTimeZone(tzString);
					}
				}

				DateTime dateTime = DateFormatter.parse(value);
				if (dateTime != null) {
					// resolveAt returns an offset in minutes, which is subtracted in milliseconds.
					// For example, an offset of 60 moves 10:00 back to 09:00 (3,600,000 ms).
					if (this.timezone != null && this.isFloating(value)) {
						long offset = this.timezone.resolveAt(dateTime.timeMillis,
								addTimezone);
						dateTime.timeMillis -= offset * 60L * 1000L;
					}

					// The raw start time is kept so the end can be computed from it when DTEND is
					// absent.
					longMillies = dateTime.timeMillis;
					startDateString = DateFormatter.format(longMillies,
							dateTimeFormat, (byte) 0);
				}
			}
		}

		if (startDateString == null) {
			Logger2.logInfo("No VEVENT - DTSTART specified");
		}

		property = this.component.getFirst("DTEND");
		CalendarProperty durationProperty = this.component.getFirst("DURATION");
		if (property != null) {
			String value = property.getValue();
			// If DTEND cannot be parsed, its raw text is shown as the end.
			endDateString = value;
			if (value != null && value.length() != 0) {
				DateTime dateTime = DateFormatter.parse(value);
				if (dateTime != null) {
					if (this.timezone != null && this.isFloating(value)) {
						long offset = this.timezone.resolveAt(dateTime.timeMillis,
								addTimezone);
						dateTime.timeMillis -= offset * 60L * 1000L;
					}

					endDateString = DateFormatter.format(dateTime.timeMillis, dateFormat,
							(byte) 0);
				}
			}
		} else if (longMillies != Long.MIN_VALUE) {
			// Without DTEND, the end is the start plus DURATION. An all-day event without DURATION
			// defaults to one day (86,400,000 ms); otherwise the duration is zero and the end
			// equals the start. A DURATION that fails to parse is logged and also counts as zero.
			long duration = 0L;
			if (durationProperty != null) {
				String value = durationProperty.getValue();
				if (value != null && value.length() != 0) {
					Duration durationField = new Duration();

					try {
						durationField.parse(value);
						duration = durationField.getMillis();
					} catch (FormatException3 e) {
						Logger2.logInfo("Could not parse duration string");
					}
				}
			} else if (floating) {
				duration = 86400000L;
			}

			duration += longMillies;
			endDateString = DateFormatter
					.format(duration, (byte) 1, (byte) 0);
		}

		// A missing start still yields " - end" when an end exists.
		if (startDateString == null) {
			startDateString = "";
		}

		// endDateString stays null only when there is no DTEND and no parsed start time.
		if (endDateString != null) {
			return startDateString + " - " + endDateString;
		} else {
			return startDateString;
		}
	}

	/**
	 * Returns a day heading for the event at index, or "" when its start matches lastDate on
	 * weekday, day, month and year. Because it updates lastDate, the result depends on the order
	 * of calls.
	 */
	private String formatMultipleDate() {
		DateTime dateTime = CalendarParser.parseStart(
				(NamedBlock) this.components.get(this.index), false);
		String result;
		if (dateTime != null) {
			if (this.lastDate.weekDay == dateTime.weekDay
					&& this.lastDate.month == dateTime.month
					&& this.lastDate.monthDay == dateTime.monthDay
					&& this.lastDate.year == dateTime.year) {
				result = "";
			} else {
				this.lastDate = dateTime;
				result = String.format(
						StringsFacade.lookup(1229144387, 52),
						new Object[] { weekDayName(dateTime.weekDay),
								Integer.valueOf(dateTime.monthDay),
								monthName(dateTime.month) });
			}
		} else {
			result = "";
		}

		return result;
	}

	private String getAttendees() {
		List persons = this.component.getAll("ATTENDEE");
		return persons != null ? formatPersons(persons) : "";
	}

	private String getOrganizer() {
		List persons = this.component.getAll("ORGANIZER");
		return persons != null ? formatPersons(persons) : "";
	}

	private String formatWhen() {
		return formatDateRange((byte) 1);
	}

	private String formatMultipleWhen() {
		return formatDateRange(this.type == 0 ? (byte) 1 : (byte) 2);
	}

	private String getRecurrence() {
		String recurrence = RecurrenceRuleConverter.convert(this.component);
		// A recurrence text that spans several lines gets a leading newline.
		return recurrence.contains("\n") ? "\n" + recurrence : recurrence;
	}

	/**
	 * Maps a 0-based month index (0 to 11) to consecutive string table entries; any other value
	 * throws IllegalStateException.
	 */
	public static String monthName(final int index) {
		String result;
		switch (index) {
		case 0:
			result = StringsFacade.lookup(1229144387, 22);
			break;
		case 1:
			result = StringsFacade.lookup(1229144387, 23);
			break;
		case 2:
			result = StringsFacade.lookup(1229144387, 24);
			break;
		case 3:
			result = StringsFacade.lookup(1229144387, 25);
			break;
		case 4:
			result = StringsFacade.lookup(1229144387, 26);
			break;
		case 5:
			result = StringsFacade.lookup(1229144387, 27);
			break;
		case 6:
			result = StringsFacade.lookup(1229144387, 28);
			break;
		case 7:
			result = StringsFacade.lookup(1229144387, 29);
			break;
		case 8:
			result = StringsFacade.lookup(1229144387, 30);
			break;
		case 9:
			result = StringsFacade.lookup(1229144387, 31);
			break;
		case 10:
			result = StringsFacade.lookup(1229144387, 32);
			break;
		case 11:
			result = StringsFacade.lookup(1229144387, 33);
			break;
		default:
			throw new IllegalStateException("Month index out of range");
		}

		return result;
	}

	/**
	 * Values outside 0 to 6 throw IllegalStateException.
	 */
	public static String weekDayName(final int index) {
		String result;
		// The index counts from Sunday = 0 (DateTime.weekDay); the names run Monday = 1 to Sunday = 7.
		switch (index) {
		case 0:
			result = StringsFacade.lookup(1229144387, 7);
			break;
		case 1:
			result = StringsFacade.lookup(1229144387, 1);
			break;
		case 2:
			result = StringsFacade.lookup(1229144387, 2);
			break;
		case 3:
			result = StringsFacade.lookup(1229144387, 3);
			break;
		case 4:
			result = StringsFacade.lookup(1229144387, 4);
			break;
		case 5:
			result = StringsFacade.lookup(1229144387, 5);
			break;
		case 6:
			result = StringsFacade.lookup(1229144387, 6);
			break;
		default:
			throw new IllegalStateException("Month index out of range");
		}

		return result;
	}

	/**
	 * This provider has no file resources and returns null for every key.
	 */
	@Override
	public File resolveFile(final String key) {
		return null;
	}

	/**
	 * This provider has no image entries and returns null for every key.
	 */
	@Override
	public ImageCodec resolveEntry(final String key) {
		return null;
	}

	/**
	 * Keys ending in _STRING go straight to the string table, other known keys are matched
	 * exactly, and all remaining keys fall through to getLabel. WHEN and MULTIPLE_WHEN both reach
	 * formatMultipleWhen through the final else, while WHEN_DATE_TIME uses formatWhen.
	 */
	@Override
	public String getProperty(final String key) {
		String result;
		if (key.endsWith("_STRING")) {
			result = StringsFacade.lookupFormat(1229144404, key);
		} else if (key.compareTo("CALENDAR_DAY_EVENT_LABEL") == 0) {
			// The day label always comes from the first block, whatever the cursor position.
			DateTime dateTime = CalendarParser.parseStart(
					(NamedBlock) this.components.firstElement(), false);
			if (dateTime != null) {
				result = String.format(
						StringsFacade.lookup(1229144387, 54),
						new Object[] { weekDayName(dateTime.weekDay),
								Integer.valueOf(dateTime.monthDay),
								monthName(dateTime.month) });
			} else {
				result = "";
			}
		} else if (key.compareTo("HAS_MULTIPLE_DATE_LABEL") == 0) {
			// Recomputes and caches the heading; MULTIPLE_DATE_LABEL then reuses it without moving
			// lastDate again.
			this.multipleDateText = formatMultipleDate();
			result = this.multipleDateText;
		} else if (key.compareTo("MULTIPLE_DATE_LABEL") == 0) {
			result = this.multipleDateText;
		} else if (key.compareTo("SUMMARY") == 0) {
			result = getPropertyValue(this.component, "SUMMARY");
		} else if (key.compareTo("DESCRIPTION") == 0) {
			result = getPropertyValue(this.component, "DESCRIPTION");
		} else if (key.compareTo("WHEN") != 0
				&& key.compareTo("MULTIPLE_WHEN") != 0) {
			if (key.compareTo("WHEN_DATE_TIME") == 0) {
				result = this.formatWhen();
			} else if (key.compareTo("WHERE") == 0) {
				result = getPropertyValue(this.component, "LOCATION");
			} else if (key.compareTo("WHO") == 0) {
				result = this.getAttendees();
			} else if (key.compareTo("ORGANIZER") == 0) {
				result = this.getOrganizer();
			} else if (key.compareTo("RECURRENCE") == 0) {
				result = this.getRecurrence();
			} else if (key.compareTo("MULTIPLE_SUMMARY") == 0) {
				result = getPropertyValue(this.component, "SUMMARY");
				if (result.length() == 0) {
					// An event without a summary gets a fallback string from the table.
					result = StringsFacade.lookup(1229144387, 55);
				}
			} else {
				result = this.getLabel(key);
			}
		} else {
			result = this.formatMultipleWhen();
		}

		return result;
	}

	/**
	 * Past the end, component becomes null while index stays on the last block, so repeated calls
	 * keep returning false.
	 */
	@Override
	public boolean next() {
		this.component = null;
		int newIndex = this.index + 1;
		if (newIndex < this.components.size()) {
			this.component = (NamedBlock) this.components.get(newIndex);
			this.index = newIndex;
		}

		return this.component != null;
	}
}
