/*
 * Formats a date for the HTTP Date header (RFC 1123, in GMT).
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class HttpDate {
    private final Calendar date;

    public HttpDate(Calendar date) {
        this.date = date;
    }

    public String format() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date.getTime());
    }
}
