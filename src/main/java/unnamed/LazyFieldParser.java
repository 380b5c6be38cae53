/*
 * Parses a header field's body into an address list the first time the list is requested, then
 * returns the cached result on later calls.
 */
package unnamed;

import java.util.Collections;

public class LazyFieldParser extends ForwardingBody implements AddressListProvider {

    private BudList parsedResult;
    private boolean parsed = false;

    public static final Resolver2 DEFAULT_FACTORY = new ElementFactory2();

    LazyFieldParser(final NamedBody body, final Capability capability) {
       super(body, capability);
    }

    private void parse() {
        // The flag is set before any parsing work, so parsing runs at most once even if it throws.
        parsed = true;
        HeaderField rawField = toStandalone();
        ByteSequence raw = rawField.getBuffer();
        int colonIdx = rawField.getSeparatorIndex();
        int gcIdx;
        int parsedLen;
        if (raw != null) {
            parsedLen = raw.length();
            // With a raw buffer, scanning starts just past the separator. For example, a separator
            // at index 7 starts the scan at 8.
            gcIdx = colonIdx + 1;
        } else {
            final String valueString = rawField.getBody();
            if (valueString == null) {
                // A null body gives an empty list instead of a parse.
                parsedResult = new BudList(
                        Collections.emptyList(), true);
                return;
            }
            raw = ByteStrings.toByteString(valueString);
            parsedLen = raw.length();
            // The converted body string is scanned from its first byte.
            gcIdx = 0;
        }
        final ScanPosition pos = new ScanPosition(gcIdx, parsedLen);
        final FormulaParser parser = FormulaParser.INSTANCE;
        parsedResult = parser.parseBounds(raw, pos);
    }

    @Override
    public BudList getAddressList() {
        if (!parsed) {
            parse();
        }
        return parsedResult;
    }

}
