/*
 * Formats and parses dates through Android's DateFormat and Time classes, using the given Context.
 * Parsing reuses one Time object, parsedTime, so every parse, lookup and remove overwrites the
 * state the previous call left. Results are copied into new DateTime values.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.TimeFormatException;

public class SystemDateFormatter implements NameResolver2 {
    public SystemDateFormatter(Context c) {
        this.context = c;
    }

    @Override
    public String formatLong(long dateMillis, byte timeStyle, byte dateStyle) {
        try {
            String date;
            // Styles 0, 1 and 2 pick the short, medium and long date formats; any other style
            // throws IllegalArgumentException, which is not caught here.
            switch (dateStyle) {
                case 0:
                    date = DateFormat.getDateFormat(this.context).format(Long.valueOf(dateMillis));
                    break;
                case 1:
                    date = DateFormat.getMediumDateFormat(this.context)
                            .format(Long.valueOf(dateMillis));
                    break;
                case 2:
                    date = DateFormat.getLongDateFormat(this.context).format(Long.valueOf(dateMillis));
                    break;
                default:
                    throw new IllegalArgumentException("Invalid style provided");
            }
            try {
                String time = DateFormat.getTimeFormat(this.context).format(Long.valueOf(dateMillis));
                // Style 1 joins date and time with one space, style 2 gives the time alone, and 0
                // or any other value gives the date alone.
                switch (timeStyle) {
                    case 0:
                        return date;
                    case 1:
                        return date + " " + time;
                    case 2:
                        return time;
                    default:
                        return date;
                }
            } catch (TimeFormatException e) {
                // A failure while formatting the time still returns the date; a failure in the
                // date step returns null.
                Logger2.logInfo(e.getMessage());
                return date;
            }
        } catch (TimeFormatException e2) {
            Logger2.logInfo(e2.getMessage());
            return null;
        }
    }

    @Override
    public String formatString(String dateTime, byte timeStyle, byte dateStyle) {
        DateTime value = find(dateTime);
        return value != null ? formatLong(value.timeMillis, timeStyle, dateStyle) : null;
    }

    @Override
    public DateTime lookupOrCreate(String dateTime, boolean exactOnly) {
        if (!exactOnly) {
            return find(dateTime);
        }
        try {
            this.parsedTime.parse(dateTime);
            // Keeps the parsed day, month and year and sets hour, minute and second to 0, so the
            // value is midnight of that date.
            this.parsedTime.set(0, 0, 0, this.parsedTime.monthDay, this.parsedTime.month,
                    this.parsedTime.year);
            return toDateValue(this.parsedTime);
        } catch (TimeFormatException e) {
            Logger2.logInfo(e.getMessage());
            return null;
        }
    }

    @Override
    public void remove(String dateTime) {
        // Resets every field of the shared Time and sets its time zone to the given string;
        // nothing else is touched.
        this.parsedTime.clear(dateTime);
    }

    @Override
    public DateTime find(String dateTime) {
        try {
            this.parsedTime.parse(dateTime);
            return toDateValue(this.parsedTime);
        } catch (TimeFormatException e) {
            Logger2.logInfo(e.getMessage());
            return null;
        }
    }

    private static DateTime toDateValue(Time time) {
        DateTime value = new DateTime();
        // normalize runs first because it also fills weekDay and yearDay, which are copied below.
        value.timeMillis = time.normalize(false);
        value.hour = time.hour;
        value.second = time.second;
        value.minute = time.minute;
        value.month = time.month;
        value.monthDay = time.monthDay;
        value.weekDay = time.weekDay;
        value.year = time.year;
        value.yearDay = time.yearDay;
        return value;
    }

    private final Context context;
    private final Time parsedTime = new Time();
}
