/*
 * Immutable date and time value built from separate fields and a year string. The year is expanded
 * when it has one to three digits, and the fields are turned into a UTC Date after the zone offset
 * is subtracted; both the raw fields and that Date are kept. equals and hashCode use the same set
 * of fields, so equal values always hash alike.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * <p>DateTimeValue class.</p>
 *
 */
public class DateTimeValue {
	/** Integer field for year */
	private final int year;
	/** Integer field for month */
	private final int month;
	/** Integer field for day */
	private final int day;
	/** Integer field for hour */
	private final int hour;
	/** Integer field for minutes */
	private final int minute;
	/** Integer field for seconds */
	private final int second;
	/** Integer field for time zone offset as hours and minutes (HHMM). */
	private final int timeZoneOffset;

	/**
	 * The instant computed by toDate; it can differ from the raw fields, which are kept exactly as
	 * given.
	 */
	private final Date date;

	/** {@inheritDoc} */
    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		DateTimeValue other = (DateTimeValue) obj;
		if (date == null) {
			if (other.date != null) {
				return false;
			}
		} else if (!date.equals(other.date)) {
			return false;
		}
		if (day != other.day) {
			return false;
		}
		if (hour != other.hour) {
			return false;
		}
		if (minute != other.minute) {
			return false;
		}
		if (month != other.month) {
			return false;
		}
		if (second != other.second) {
			return false;
		}
		if (timeZoneOffset != other.timeZoneOffset) {
			return false;
		}
		if (year != other.year) {
			return false;
		}
		return true;
	}

	/**
	 * <p>Constructor for DateTimeValue.</p>
	 *
	 * @param year a {@link java.lang.String} object.
	 * @param month a int.
	 * @param day a int.
	 * @param hour a int.
	 * @param minute a int.
	 * @param second a int.
	 * @param timeZoneOffset a int.
	 */
	public DateTimeValue(String year, int month, int day, int hour, int minute, int second,
	        int timeZoneOffset) {
		this.year = parseYear(year);
		// The expanded year is computed first because toDate needs it, not the string.
		this.date = toDate(this.year, month, day, hour, minute, second, timeZoneOffset);
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.timeZoneOffset = timeZoneOffset;
	}

	/**
	 * Reads an XML Schema dateTime such as 2007-05-03T14:30:00 or 2007-05-03T14:30:00.5+05:30.
	 * Missing time fields count as 0; without a zone (no Z, + or -) the time is local.
	 */
	public DateTimeValue(String iso) {
		this(iso.substring(0, 4), isoField(iso, 5), isoField(iso, 8), isoField(iso, 11),
		        isoField(iso, 14), isoField(iso, 17), isoZone(iso));
	}

	private static int isoField(String iso, int at) {
		return iso.length() >= at + 2 ? Integer.parseInt(iso.substring(at, at + 2)) : 0;
	}

	private static int isoZone(String iso) {
		if (iso.endsWith("Z")) {
			return 0;
		}
		int sign = Math.max(iso.lastIndexOf('+'), iso.lastIndexOf('-'));
		if (sign <= 10) {
			return Integer.MIN_VALUE;
		}
		String zone = iso.substring(sign + 1).replace(":", "");
		int offset = Integer.parseInt(zone);
		return iso.charAt(sign) == '-' ? -offset : offset;
	}

	/**
	 * <p>toDate.</p>
	 *
	 * @param year a int.
	 * @param month a int.
	 * @param day a int.
	 * @param hour a int.
	 * @param minute a int.
	 * @param second a int.
	 * @param timeZoneOffset a int.
	 * @return a {@link java.util.Date} object.
	 */
	public static Date toDate(int year, int month, int day, int hour, int minute,
	        int second, int timeZoneOffset) {
		// A GMT calendar reads the fields as UTC, so only the explicit offset below moves the
		// instant. GregorianCalendar is lenient by default, so a field out of range, such as month
		// 13, rolls over instead of failing.
		Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+0"));
		// Month is 0-based
		calendar.set(year, month - 1, day, hour, minute, second);
		calendar.set(Calendar.MILLISECOND, 0);
		// Integer.MIN_VALUE means no offset was given, and the fields are then taken as UTC.
		if (timeZoneOffset != Integer.MIN_VALUE) {
			// The offset is in HHMM form: 530 gives 30 + 5*60 = 330 minutes, so 12:00 at that
			// offset becomes 06:30 UTC. An offset of -130 gives -30 - 60 = -90, which adds 90
			// minutes.
			int tzOffsetMinutes = timeZoneOffset % 100 + timeZoneOffset / 100 * 60;
			calendar.add(Calendar.MINUTE, -tzOffsetMinutes);
		}
		return calendar.getTime();
	}

	/**
	 * Throws NumberFormatException for a string that is not a number. Examples: "7" or "07" gives
	 * 2007, "49" gives 2049, "50" gives 1950 and "105" gives 2005; four or more characters are
	 * taken as they are.
	 */
	private int parseYear(String year) {
		int result = Integer.parseInt(year);
		switch (year.length()) {
		case 1:
		case 2:
			if (result >= 0 && result < 50) {
				result += 2000;
			} else {
				result += 1900;
			}
			break;
		case 3:
			result += 1900;
			break;
		default:
		}
		return result;
	}

	/**
	 * <p>Getter for the field <code>date</code>.</p>
	 *
	 * @return a {@link java.util.Date} object.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * <p>Getter for the field <code>day</code>.</p>
	 *
	 * @return a int.
	 */
	public int getDay() {
		return day;
	}

	/**
	 * <p>Getter for the field <code>hour</code>.</p>
	 *
	 * @return a int.
	 */
	public int getHour() {
		return hour;
	}

	/**
	 * <p>Getter for the field <code>minute</code>.</p>
	 *
	 * @return a int.
	 */
	public int getMinute() {
		return minute;
	}

	/**
	 * <p>Getter for the field <code>month</code>.</p>
	 *
	 * @return a int.
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * <p>Getter for the field <code>second</code>.</p>
	 *
	 * @return a int.
	 */
	public int getSecond() {
		return second;
	}

	/**
	 * <p>Getter for the field <code>year</code>.</p>
	 *
	 * @return a int.
	 */
	public int getYear() {
		return year;
	}

	/** {@inheritDoc} */
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (date == null ? 0 : date.hashCode());
		result = prime * result + day;
		result = prime * result + hour;
		result = prime * result + minute;
		result = prime * result + month;
		result = prime * result + second;
		result = prime * result + timeZoneOffset;
		result = prime * result + year;
		return result;
	}

	/** {@inheritDoc} */
    @Override
	public String toString() {
		// Example output: 2007 5 3; 14 30 0 530.
		return getYear() + " " + getMonth() + " " + getDay() + "; " + getHour() + " "
		        + getMinute() + " " + getSecond() + " " + getTimeZoneOffset();
	}

	/**
	 * <p>Getter for the field <code>timeZoneOffset</code>.</p>
	 *
	 * @return a int.
	 */
	public int getTimeZoneOffset() {
		return timeZoneOffset;
	}
}
