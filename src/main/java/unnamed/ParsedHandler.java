package unnamed;

public class ParsedHandler extends ForwardingBody implements Marker {
    public static final Resolver2 RESOLVER = new ParsedHandlerResolver();
    private boolean parsed = false;

    /**
     * parsed always starts false.
     */
    ParsedHandler(NamedBody table, Capability format) {
        super(table, format);
    }
}
