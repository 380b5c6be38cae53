/*
 * Implements PartFactory by always creating an HttpDateHeader from the given listener and decoder,
 * passing null as its middle argument.
 */
package unnamed;

final class DefaultFactory implements PartFactory {
    @Override
    public DateProvider create(NamedBody listener, ContentDecoder decoder) {
        return new HttpDateHeader(listener, null, decoder);
    }
}
