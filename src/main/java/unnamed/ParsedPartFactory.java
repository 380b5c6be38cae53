package unnamed;

final class ParsedPartFactory implements Resolver2 {

    @Override
    public SourceContext resolve(NamedBody body,Capability capability) {
        // A capability that is enabled (throws on malformed input) stands for the strict decoder.
        return new ParsedPart(body, capability.isEnabled()
                ? ContentDecoder.STRICT_DECODER : ContentDecoder.LENIENT_DECODER);
    }
}
