package unnamed;

import java.util.Date;

/**
 * Static methods that format dates as strings.
 */
public class DateFormats {
    /**
     * Formats the date with date and time.
     *
     * @param d the date
     * @return a string representation of the date
     */
    public static String formatDateTime(Date d) {
        // The byte arguments pick the formatter's output style. A null date throws
        // NullPointerException.
        return DateFormatter.format(d.getTime(), (byte) 1, (byte) 1);
    }

    /**
     * Formats the date part of the date.
     *
     * @param d the date
     * @return a string representation of the date
     */
    public static String formatDate(Date d) {
        return DateFormatter.format(d.getTime(), (byte) 0, (byte) 1);
    }

    /**
     * Formats the time part of the date.
     *
     * @param d the date
     * @return a string representation of the date
     */
    public static String formatTime(Date d) {
        return DateFormatter.format(d.getTime(), (byte) 2, (byte) 1);
    }
}
