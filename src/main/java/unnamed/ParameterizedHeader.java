/*
 * Parses the header lazily into a lowercased main value and a map of parameters keyed by
 * lowercased name. The first getParameter or getUri call runs parse through MimeParser, and the
 * results are cached after that. getUri returns the main value and getPrefix the filename
 * parameter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ParameterizedHeader extends ForwardingBody implements
		NamespacedItem {
	public static final Resolver2 FACTORY = new ParameterizedHeaderFactory();
	private boolean parsed = false;
	private String mainValue = "";
	private Map parameters = new HashMap();
	private final List formats = new ArrayList();

	ParameterizedHeader(final NamedBody namedBody, final Collection c,
			final Capability capability) {
		super(namedBody, capability);
		if (c != null) {
			this.formats.addAll(c);
		} else {
			this.formats.add("EEE, dd MMM yyyy hh:mm:ss ZZZZ");
		}
	}

	private void parse() {
		this.parsed = true;
		final HeaderField standalone = super.toStandalone();
		final ParameterizedValue parsedValue = MimeParser.INSTANCE.parseValueWithParams(standalone);
		final String value = parsedValue.getValue();
		if (value != null) {
			this.mainValue = value.toLowerCase(Locale.US);
		} else {
			// A missing main value stays null instead of the empty-string default.
			this.mainValue = null;
		}
		// Entries from an earlier parse are cleared; when a name occurs twice, the later value
		// wins.
		this.parameters.clear();
		for (final KeyValuePair2 parameter : (List<KeyValuePair2>) parsedValue.getParameters()) {
			// Names are lowercased so that a lookup ignores case: "FileName" is found by
			// "filename".
			final String s = parameter.name.toLowerCase(Locale.US);
			this.parameters.put(s, parameter.value);
		}
	}

	public String getParameter(final String s) {
		if (!this.parsed) {
			this.parse();
		}
		return (String) this.parameters.get(s.toLowerCase());
	}

	@Override
	public String getPrefix() {
		return this.getParameter("filename");
	}

	@Override
	public String getUri() {
		if (!this.parsed) {
			this.parse();
		}
		return this.mainValue;
	}
}
