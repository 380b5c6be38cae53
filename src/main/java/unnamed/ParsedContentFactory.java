/*
 * PartFactory that wraps each header field in a new ParsedContent.
 */
package unnamed;

final class ParsedContentFactory implements PartFactory {
    @Override
    public SourceContext create(NamedBody listener, ContentDecoder decoder) {
        return new ParsedContent(listener, decoder);
    }
}
