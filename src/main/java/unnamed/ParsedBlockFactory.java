/*
 * PartFactory that wraps each header field in a new ParsedBlock.
 */
package unnamed;

final class ParsedBlockFactory implements PartFactory {
    @Override
    public SourceContext create(NamedBody listener, ContentDecoder decoder) {
        return new ParsedBlock(listener, decoder);
    }
}
