/*
 * The standard date form of mail and web headers (RFC 1123), such as
 * "Sun, 06 Nov 1994 08:49:37 GMT": English names, GMT.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

class StandardDateFormat extends SimpleDateFormat {

    private static final long serialVersionUID = 1L;

    StandardDateFormat() {
        super("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        setTimeZone(TimeZone.getTimeZone("GMT"));
    }
}
