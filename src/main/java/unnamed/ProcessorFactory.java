package unnamed;

/**
 * Each call builds a new DefaultProcessor. Nothing is shared between calls.
 */
final class ProcessorFactory implements Factory {

    @Override
    public Processor create(NamedBody listener, Context context) {
        return new DefaultProcessor(listener, context);
    }

}
