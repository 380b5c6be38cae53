package unnamed;

final class ParsedPartFactory implements Resolver2 {

    @Override
    public SourceContext resolve(NamedBody body,Capability capability) {
        return new ParsedPart(body,capability);
    }
}
