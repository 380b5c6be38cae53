/*
 * Value provider that decodes its body with ValueDecoder on the first getValue call and caches the
 * result. The parsed flag, not a null check, marks decoding as done, so a null result is cached as
 * well and never decoded again.
 */
package unnamed;

public class ParsedValueNode extends ForwardingBody implements ValueProvider {

    public static final Resolver2 defaultFactory = new DefaultValueProviderFactory();

    private String value;

    private boolean parsed = false;

    ParsedValueNode(NamedBody body, Capability settings) {
        super(body, settings);
    }

    // Decodes the body lazily on first access
    private void parse() {
        value = ValueDecoder.decode(getBody(), settings);
        parsed = true;
    }

    @Override
    public String getValue() {
        if (!parsed) {
            parse();
        }

        return value;
    }
}
