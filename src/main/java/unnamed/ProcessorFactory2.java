/*
 * Creates a new DecodedContent from the given listener and decoder on each call.
 */
package unnamed;

final class ProcessorFactory2 implements PartFactory {

    @Override
    public ContentType3 create(NamedBody output, ContentDecoder renderer) {
        return new MimePart2(output, renderer);
    }
}
