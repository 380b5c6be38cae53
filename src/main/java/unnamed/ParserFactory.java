package unnamed;

/**
 * Creates a new parser on every call and keeps no state.
 */
final class ParserFactory implements Resolver2 {
    // Creates a parser for the given body and capability
    @Override
    public ContentType3 resolve(NamedBody namedbody, Capability capability)
    {
        return new MimeMessagePart(namedbody, capability);
    }

}
