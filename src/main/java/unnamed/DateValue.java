/*
 * Holds the calendar fields of a timestamp alongside a precomputed java.util.Date for the same
 * instant. The constructor first parses the string year with two-digit windowing, then passes the
 * parsed year and the other fields to the static buildDate, which interprets them in GMT and moves
 * them by an optional hhmm offset. Instances are immutable, and equals and hashCode both cover the
 * Date and every stored field.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateValue {
    private final int year;
    private final Date date;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final int second;
    private final int zoneOffset;

    public DateValue(String year, int month, int day, int hour,
                     int minute, int second, int zoneOffset) {
        this.year = parseYear(year);

        this.date = buildDate(this.year, month, day, hour,
                minute, second, zoneOffset);

        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.zoneOffset = zoneOffset;
    }

    /**
     * Builds a UTC date; the zone offset is given as hhmm and is skipped when Integer.MIN_VALUE.
     */
    public static Date buildDate(int year, int month, int day,
                                 int hour, int minute, int second, int zoneOffset) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT+0"));
        // Calendar months start at 0, so a 1-based month such as 3 is stored as 2.
        calendar.set(year, month - 1, day, hour, minute, second);
        // The calendar starts from the current time, and set(...) above leaves its milliseconds in
        // place, so they are cleared here to make equal inputs yield equal Dates.
        calendar.set(Calendar.MILLISECOND, 0);

        if (zoneOffset != Integer.MIN_VALUE) {
            // The offset is turned into minutes and subtracted to reach UTC: 130 gives 1*60+30 =
            // 90, so 12:00 at +0130 becomes 10:30. Java's % keeps the sign, so -530 gives -5*60-30
            // = -330 and adds 330 minutes.
            calendar.add(Calendar.MINUTE,
                    ((zoneOffset / 100) * 60 + zoneOffset % 100) * -1);
        }

        return calendar.getTime();
    }

    // One- and two-digit years below 50 map to 20xx, others (and three-digit years) to 19xx.
    private int parseYear(String year) {
        // A non-numeric string throws NumberFormatException here, before any windowing.
        int y = Integer.parseInt(year);

        // The switch uses the string's length, not the value, so "07" gives 2007, "49" gives 2049,
        // "50" gives 1950 and "999" gives 2899. Strings of four or more characters are kept as
        // parsed, and a minus sign counts toward the length.
        switch (year.length()) {
            case 1:
            case 2:
                if ((y >= 0) && (y < 50)) {
                    y += 2000;
                    // This break skips the 1900 addition that every other one- or two-character
                    // year gets.
                    break;
                }
                y += 1900;

                break;
            case 3:
                y += 1900;
        }

        return y;
    }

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

        DateValue other = (DateValue) obj;

        if (this.date == null) {
            if (other.date != null) {
                return false;
            }
        } else if (!this.date.equals(other.date)) {
            return false;
        }

        if (this.day != other.day) {
            return false;
        }
        if (this.hour != other.hour) {
            return false;
        }
        if (this.minute != other.minute) {
            return false;
        }
        if (this.month != other.month) {
            return false;
        }
        if (this.second != other.second) {
            return false;
        }
        if (this.zoneOffset != other.zoneOffset) {
            return false;
        }
        if (this.year != other.year) {
            return false;
        }

        return true;
    }

    public Date getDate() {
        return this.date;
    }

    public int getDay() {
        return this.day;
    }

    public int getHour() {
        return this.hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public int getMonth() {
        return this.month;
    }

    public int getSecond() {
        return this.second;
    }

    public int getYear() {
        return this.year;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // This combines the same fields that equals compares, so equal objects always get equal
        // hash codes.
        result = 31 * result + (this.date == null ? 0 : this.date.hashCode());

        result = 31 * result + this.day;
        result = 31 * result + this.hour;
        result = 31 * result + this.minute;
        result = 31 * result + this.month;
        result = 31 * result + this.second;
        result = 31 * result + this.zoneOffset;
        result = 31 * result + this.year;

        return result;
    }

    public int getZoneOffset() {
        return this.zoneOffset;
    }

    @Override
    public String toString() {
        // The output has the form "year month day; hour minute second offset", with the year
        // already windowed.
        return getYear() + " " + getMonth() + " " + getDay() + "; " + getHour() + " " + getMinute() + " " + getSecond() + " " + getZoneOffset();
    }
}
