package unnamed;

final class SkeFactory
    implements
        xp
{
    /**
     * Builds a new ske on every call; nothing is cached.
     */
    public ule b( Listener listener, kuc parser )
    {
        return new ske( listener, parser );
    }
}
