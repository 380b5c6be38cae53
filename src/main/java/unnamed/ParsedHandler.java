/*
 * A forwarding body over a named body and a capability, with a shared ParsedHandlerFactory exposed
 * as RESOLVER.
 */
package unnamed;

public class ParsedHandler extends ForwardingBody implements NodeMarker {
    public static final Resolver2 RESOLVER = new ParsedHandlerFactory();
    private boolean parsed = false;

    ParsedHandler(NamedBody table, Capability format) {
        super(table, format);
    }
}
