/*
 * A PartFactory whose create method returns a new DefaultNodeImpl, built from the given listener
 * and decoder, on every call.
 */
package unnamed;

/**
 * Concrete factory for building the default {@link DefaultNodeImpl}.
 */
final class DefaultNodeFactory implements PartFactory
{
    @Override
    public SourceContext create( final NamedBody listener, final ContentDecoder decoder )
    {
        return new DefaultNodeImpl( listener, decoder );
    }
}
