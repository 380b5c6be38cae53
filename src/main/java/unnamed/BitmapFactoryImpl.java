/*
 * Builds a new TextValueElement2 on each call, passing the listener and decoder through unchanged.
 */
package unnamed;

/**
 * Factory that always creates a {@link TextValueElement2}.
 */
final class BitmapFactoryImpl  implements PartFactory {

    @Override
    public SourceContext create(NamedBody listener, ContentDecoder decoder) {
        return new TextValueElement2(listener, decoder);
    }
}
