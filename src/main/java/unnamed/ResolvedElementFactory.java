package unnamed;

/**
 * Wraps each named body and capability in a new ParsedBase; nothing is cached.
 */
final class ResolvedElementFactory
    implements Resolver2 {

    @Override
    public NodeMarker resolve(NamedBody namedbody, Capability capability) {
        return new ParsedBase(namedbody, capability);
    }

    ResolvedElementFactory() {
    }
}
