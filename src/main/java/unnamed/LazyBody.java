/*
 * Turns a wrapped body into an item list with FormulaParser, reading the buffer from just past the
 * separator or, when there is no buffer, the body string; getPlotArea runs this on demand.
 */
package unnamed;

import java.util.Collections;

/**
 * Parses the body only on the first getPlotArea call and keeps the result.
 */
public class LazyBody extends ForwardingBody implements ParsedResourceAccess {
    public static final Resolver2 FACTORY = new ProviderFactory();

    private ItemList3 body;
    private boolean parsed = false;

    LazyBody(final NamedBody body,
             final Capability cap) {
        super(body, cap);
    }

    private void parse() {
        this.parsed = true;
        final HeaderField tr = toStandalone();
        ByteSequence content = tr.getBuffer();
        // Parsing begins after the separator, so a separator at index 4 starts the span at 5.
        int start = tr.getSeparatorIndex() + 1;

        if (content == null) {
            final String b = tr.getBody();

            if (b == null) {
                // With neither a buffer nor a body string, the result is an empty list rather than
                // null.
                this.body = new ItemList3(Collections.emptyList(), true);

                return;
            }

            content = ByteStrings.toByteString(b);
            // A body string has no separator prefix, so the span covers all of it.
            start =  0;
        }

        final ScanPosition span = new ScanPosition(start, content.length());
        this.body = FormulaParser.INSTANCE.parseBounds(content, span).getAddresses();
    }

    @Override
    public ItemList3 getPlotArea() {
        if (!this.parsed) {
            parse();
        }
        return this.body;
    }

}
