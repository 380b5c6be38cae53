/*
 * Creates a new DefaultProcessor on each call, passing the listener and context through.
 */
package unnamed;

final class ProcessorFactory implements PartFactory {

    @Override
    public SourceContext create(NamedBody listener, ContentDecoder context) {
        return new DefaultProcessor(listener, context);
    }

}
