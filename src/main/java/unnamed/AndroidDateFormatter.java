/*
 * Formats and parses dates with Android's locale-aware system formatters and one shared Time
 * object. format2 picks a date format by type and style, then appends or substitutes the system
 * time format. format3 parses a string through lookup and formats the resulting millis. lookup and
 * open parse into the shared Time and copy its fields into a new DateTime, so every parsing call
 * overwrites the same state, and delete resets it.
 */
package unnamed;

import android.content.Context;
import android.text.format.Time;
import android.util.TimeFormatException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class AndroidDateFormatter implements FileStorage {


    /**
     * An object to store the time fields
     */
    private final Time time;

    /** Android application context */
    private final Context context;

    public AndroidDateFormatter(final Context context) {
        this.time = new Time();
        this.context = context;
    }

    /** the date format (with or without year) for the given style */
    private final DateFormat getStyledFormat(final byte style, final byte length) {
        //    Getting the android system formatter
        DateFormat formFormatter;
        // format2 passes its date-time type as style and its style as length. Length 0, 1 or 2
        // selects short, medium or long, and style 3 swaps in the yearless variant. Any other
        // length throws IllegalArgumentException, which format2 does not catch.
        switch (length) {
            case 0:
                formFormatter = style == 3 ? getDateFormatWithoutYear(DateFormat.SHORT)
                        : android.text.format.DateFormat.getDateFormat(context);
                break;
            case 1:
                formFormatter = style == 3 ? getDateFormatWithoutYear(DateFormat.MEDIUM)
                        : android.text.format.DateFormat.getMediumDateFormat(context);
                break;
            case 2:
                formFormatter = style == 3 ? getDateFormatWithoutYear(DateFormat.LONG)
                        : android.text.format.DateFormat.getLongDateFormat(context);
                break;
            default:
                throw new IllegalArgumentException("Invalid style provided");
        }
        return formFormatter;
    }

    /**
     * Created a DateTime object containing the informations provided from the given android Time
     * object
     * @param time    the android Time interface to gather informations from
     * @return    the corresponding DateTime object
     */
    private static DateTime toTimeInfo(final Time time) {
        DateTime temp = new DateTime();
        // normalize(false) brings out-of-range fields back into range and returns millis since the
        // epoch. It runs first so that the copied fields are the normalised ones.
        temp.timeMillis = time.normalize(false);
        temp.hour = time.hour;
        temp.second = time.second;
        temp.minute = time.minute;
        temp.month = time.month;
        temp.monthDay = time.monthDay;
        temp.weekDay = time.weekDay;
        temp.year = time.year;
        temp.yearDay = time.yearDay;
        return temp;
    }

    /**
     * Returns the date format without year
     */
    private static DateFormat getDateFormatWithoutYear(final int format) {
        DateFormat parent = DateFormat.getDateInstance(format);
        try {
            final SimpleDateFormat temp = (SimpleDateFormat) parent;
            // For example, d MMM y becomes d MMM: the forward scan stops at the pattern end, and
            // the backward scan also drops the space before the year.
            String pattern = temp.toLocalizedPattern();
            int yearIndx = pattern.indexOf('y');
            if (yearIndx >= 0) {
                // The first loop moves forward past the year to the next day or month letter, or
                // to the end. The second moves back over separators to just after the previous day
                // or month letter, so the year and its separators are cut out together.
                int nextDivisionIndx = yearIndx;
                // get the next day or month from the year element to set the next substring beggining
                while (nextDivisionIndx < pattern.length()
                        && pattern.charAt(nextDivisionIndx) != 'd'
                        && pattern.charAt(nextDivisionIndx) != 'M') {
                    nextDivisionIndx++;
                }
                // get the previous day or month from the year element to set the ending of the substring
                while (yearIndx > 0 && pattern.charAt(yearIndx - 1) != 'd'
                        && pattern.charAt(yearIndx - 1) != 'M') {
                    yearIndx = yearIndx - 1;
                }
                // remove the year element from the pattern and apply the new pattern
                temp.applyLocalizedPattern(pattern.substring(0, yearIndx)
                        + pattern.substring(nextDivisionIndx, pattern.length()));
            }
        } catch (Exception localException) {
            // keep the format unchanged
        }
        // If the cast or the pattern change fails, the default instance is returned unchanged.
        return parent;
    }

    /** {@inheritDoc} */
    @Override
    public String format2(final long epochMillis, final byte dateTimeType, final byte style) {
        final String dateFormat;
        try {
            // A TimeFormatException here is logged and yields null. An IllegalArgumentException
            // for an unknown style passes out of the method.
            final DateFormat dateFormatter = getStyledFormat(dateTimeType, style);
            dateFormat = dateFormatter.format(epochMillis);
        } catch (TimeFormatException e) {
            Log.logError(e.getMessage());
            return null;
        }
        String dateTimeFormat = dateFormat;
        try {
            // Getting the android system formatter
            final java.text.DateFormat timeFormatter = android.text.format.DateFormat.getTimeFormat(context);
            final String timeFormat = timeFormatter.format(epochMillis);

            // Inserting the time to the formated date
            if (dateTimeType == 1) {
                dateTimeFormat = dateFormat + " " + timeFormat;
            } else if (dateTimeType == 2) {
                dateTimeFormat = timeFormat;
            }
        } catch (TimeFormatException e) {
            Log.logError(e.getMessage());
        }
        return dateTimeFormat;
    }

    /** {@inheritDoc} */
    @Override
    public String format3(final String dateTime, final byte dateTimeType, final byte style) {
        // dateInfo is null when lookup cannot parse the string, because lookup logs the error and
        // returns null.
        final DateTime dateInfo = lookup(dateTime);
        String dateFormat = null;
        if (dateInfo != null) {
            dateFormat = format2(dateInfo.timeMillis, dateTimeType, style);
        }
        return dateFormat;
    }

    /** {@inheritDoc} */
    @Override
    public DateTime open(final String timeSource, final boolean withTime) {
        DateTime dateInfo = null;
        if (!withTime) {
            dateInfo = lookup(timeSource);
        } else {
            try {
                // With withTime set, the parsed time of day is reset to midnight by set(0, 0, 0,
                // ...), keeping only day, month and year. Without it, lookup keeps the full parsed
                // time.
                time.parse(timeSource);
                time.set(0, 0, 0, time.monthDay, time.month, time.year);
                dateInfo = toTimeInfo(this.time);
            } catch (TimeFormatException pex) {
                Log.logError(pex.getMessage());
            }
        }
        return dateInfo;
    }

    /** {@inheritDoc} */
    @Override
    public void delete(final String id) {
        // Time.clear resets the shared Time's fields and takes the id as its time zone.
        time.clear(id);
    }

    /** {@inheritDoc} */
    @Override
    public DateTime lookup(final String timeSource) {
        DateTime dateInfo = null;
        try {
            // Parsing overwrites the shared Time, so each call replaces whatever the previous call
            // left there.
            time.parse(timeSource);
            // updating the info returned
            dateInfo = toTimeInfo(this.time);
        } catch (TimeFormatException pex) {
            Log.logError(pex.getMessage());
        }
        return dateInfo;
    }

}
