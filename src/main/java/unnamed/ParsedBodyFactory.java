/*
 * A Resolver2 that wraps each named body and capability in a new LazyBody.
 */
package unnamed;

final class ParsedBodyFactory implements Resolver2 {
	@Override
	public ParsedResourceAccess resolve(final NamedBody namedBody, final Capability capability) {
		return new LazyBody(namedBody, capability);
	}
}
