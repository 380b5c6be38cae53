package unnamed;

/**
 * Returns a new DelimitedParser for the given listener and decoder on every call.
 */
final class ElementFactory3 implements PartFactory {

    @Override
    public SourceContext create(NamedBody listener, ContentDecoder decoder) {
        return new DelimitedParser(listener, decoder);
    }
}
