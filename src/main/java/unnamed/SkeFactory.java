package unnamed;

final class SkeFactory
    implements
        xp
{
    /**
     * Builds a new ske on every call; nothing is cached.
     */
    public ule b( NamedBody listener, kuc parser )
    {
        return new ske( listener, parser );
    }
}
