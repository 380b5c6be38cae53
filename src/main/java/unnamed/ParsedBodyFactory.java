package unnamed;

final class ParsedBodyFactory implements Resolver2 {
	@Override
	public ParsedSource resolve(final NamedBody namedBody, final Capability capability) {
		return new ParsedBody(namedBody, capability);
	}
}
