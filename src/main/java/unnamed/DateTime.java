/*
 * A point in time with its calendar fields as android.text.format.Time gives them (month from 0,
 * weekDay from Sunday = 0); the String constructor reads an XML schema dateTime such as
 * 2010-03-04T05:06:07Z, taken as UTC unless it names an offset.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTime {
    private static final Pattern ISO = Pattern.compile(
            "(-?\\d{4,})-(\\d{2})-(\\d{2})(?:T(\\d{2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d+))?)?)?(Z|[+-]\\d{2}:?\\d{2})?");

    public long timeMillis;
    public int year;
    public int month;
    public int monthDay;
    public int weekDay;
    public int yearDay;
    public int hour;
    public int minute;
    public int second;

    public DateTime() {
    }

    public DateTime(String text) {
        Matcher m = ISO.matcher(text.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a dateTime: " + text);
        }
        TimeZone zone = TimeZone.getTimeZone("UTC");
        String offset = m.group(8);
        if (offset != null && !offset.equals("Z")) {
            zone = TimeZone.getTimeZone("GMT" + offset);
        }
        Calendar c = Calendar.getInstance(zone);
        c.clear();
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                m.group(4) == null ? 0 : Integer.parseInt(m.group(4)),
                m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        timeMillis = c.getTimeInMillis();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        monthDay = c.get(Calendar.DAY_OF_MONTH);
        weekDay = c.get(Calendar.DAY_OF_WEEK) - 1;
        yearDay = c.get(Calendar.DAY_OF_YEAR) - 1;
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
    }
}
