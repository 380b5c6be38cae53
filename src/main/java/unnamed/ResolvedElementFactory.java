package unnamed;

/**
 * Wraps each named body and capability in a new ResolvedElement; nothing is cached.
 */
final class ResolvedElementFactory
    implements Resolver2 {

    @Override
    public MarkerInterface resolve(NamedBody namedbody, Capability capability) {
        return new ResolvedElement(namedbody, capability);
    }

    ResolvedElementFactory() {
    }
}
