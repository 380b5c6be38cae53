/*
 * Turns the header text into a Date on first use. The first getDate call runs parse, which tries
 * each pattern in list order with a US locale, GMT and lenient parsing. It keeps the first success
 * and caches it, or caches null when no pattern fits.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateHeader extends ForwardingBody implements DateProvider {
	public static final Resolver2 FACTORY = new DateHeaderFactory();
	private boolean parsed = false;
	private Date parsedDate;
	private final List formats = new ArrayList();

	DateHeader(final NamedBody namedBody, final Collection c,
			final Capability capability) {
		super(namedBody, capability);
		if (c != null) {
			this.formats.addAll(c);
		} else {
			this.formats.add("EEE, dd MMM yyyy HH:mm:ss ZZZZ");
		}
	}

	// tries each pattern in turn and keeps the first that parses
	private void parse() {
		// Marked before parsing, so a body that fails every pattern is not parsed again.
		this.parsed = true;
		this.parsedDate = null;
		final String body = super.getBody();
		for (final String pattern : (List<String>) this.formats) {
			try {
				final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						pattern, Locale.US);
				simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
				simpleDateFormat.setLenient(true);
				this.parsedDate = simpleDateFormat.parse(body);
			} catch (ParseException ex) {
				continue;
			}
			break;
		}
	}

	@Override
	public Date getDate() {
		if (!this.parsed) {
			this.parse();
		}
		return this.parsedDate;
	}
}
