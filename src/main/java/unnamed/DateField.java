/*
 * Holds a date read from the resource's body text, computed the first time getDate is called.
 */
package unnamed;

import java.io.StringReader;
import java.util.Date;

/**
 * Field whose body is parsed into a date on first access.
 */
public class DateField extends BaseParsedResource implements DateProvider {

    public static final PartFactory FACTORY = new ElementFactory4();

    private Date date;
    private ParseException parseError;
    private boolean parsed = false;

    DateField(final NamedBody listener, final ContentDecoder contentDecoder) {
        super(listener, contentDecoder);
    }

    private void parse() {
        String body = getBody();

        try {
            TimestampParser parser = new TimestampParser(new StringReader(body));
            this.date = parser.parseTimestamp().getDate();
        } catch (ParseException e) {
            this.parseError = e;
        } catch (LexicalError e) {
            // A token error is wrapped, so both kinds of failure are stored as ParseException.
            this.parseError = new ParseException(e.getMessage());
        }

        // The flag is set after either outcome, so a body that fails to parse is never parsed
        // again. In that case getDate keeps returning null.
        this.parsed = true;
    }

    @Override
    public Date getDate() {
       if (!parsed) {
           parse();
       }
       return date;
    }

}
