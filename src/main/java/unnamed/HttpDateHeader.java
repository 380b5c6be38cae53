/*
 * Turns a header body into a Date on first request, trying each date pattern in turn.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HttpDateHeader extends BaseParsedResource implements DateProvider {
    public static final PartFactory DEFAULT_FACTORY = new DefaultFactory();

    private boolean parsed = false;
    private Date parsedDate;

    private final List formats;

    /**
     * The patterns are copied, so later changes to the caller's collection have no effect. A null
     * collection gives one default pattern; an empty one gives none, and every parse then yields
     * null.
     */
    HttpDateHeader(final NamedBody lcs, final Collection formats,
            ContentDecoder fbs) {
        super(lcs, fbs);

        this.formats = new ArrayList();
        if (formats != null) {
            this.formats.addAll(formats);
        }
        else {
            this.formats.add("EEE, dd MMM yyyy HH:mm:ss ZZZZ");
        }
    }

    private void parse() {
        // parsed is set first, so a body matching no pattern is not retried and getDate keeps
        // returning null.
        parsed = true;
        parsedDate = null;

        String dateValue = getBody();

        Iterator formatsIter = formats.iterator();
        while (formatsIter.hasNext()) {
            String pattern = (String) formatsIter.next();
            try {
                // A new formatter is made for each pattern, using the US locale and GMT. Lenient
                // mode rolls out-of-range fields over instead of failing, and the first pattern
                // that parses wins.
                SimpleDateFormat format = new SimpleDateFormat(pattern,
                        Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                format.setLenient(true);

                parsedDate = format.parse(dateValue);

                //Found the date, no need to try with different pattern.
                break;
            }
            catch (ParseException ex) {
            }
        }
    }

    @Override
    public Date getDate() {
        //Lazy parse, only if requested.
        if (!parsed) {
            parse();
        }
        return parsedDate;
    }
}
