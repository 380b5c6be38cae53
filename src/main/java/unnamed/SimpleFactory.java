/*
 * PartFactory that wraps each header field in a new ParsedContainer.
 */
package unnamed;

final class SimpleFactory implements PartFactory {
    @Override
    public SourceContext create(NamedBody listener, ContentDecoder decoder) {
        return new ParsedContainer(listener, decoder);
    }
}
