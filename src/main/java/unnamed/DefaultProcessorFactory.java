package unnamed;

final class DefaultProcessorFactory
    implements
        PartFactory
{
    /**
     * Builds a new DefaultProcessor on every call; nothing is cached.
     */
    public SourceContext create( NamedBody listener, ContentDecoder parser )
    {
        return new DefaultProcessor( listener, parser );
    }
}
