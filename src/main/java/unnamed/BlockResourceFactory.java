/*
 * PartFactory that wraps each header field in a new ParsedBlockResource.
 */
package unnamed;

final class BlockResourceFactory implements PartFactory {
    @Override
    public SourceContext create(NamedBody listener, ContentDecoder decoder) {
        return new ParsedBlockResource(listener, decoder);
    }
}
