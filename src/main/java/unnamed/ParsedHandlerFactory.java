/*
 * Resolves each body and target to a new ParsedHandler built from both, without caching.
 */
package unnamed;

/*package-private*/ final class ParsedHandlerFactory implements Resolver2 {
    @Override
    public NodeMarker resolve(NamedBody body, Capability target) {
        return new ParsedHandler(body, target);
    }
}
