package unnamed;

/**
 * Wraps every request in a LazyBody without doing any work of its own.
 */
final class ProviderFactory implements Resolver2 {

    @Override
    public ParsedSource resolve(final NamedBody data, final Capability info) {

        return new LazyBody(data, info);

    }

}
