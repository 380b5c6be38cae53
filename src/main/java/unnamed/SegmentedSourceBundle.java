package unnamed;

/**
 * A sequence block with four request parts (name, description, drawing bytes,
 * timestamp) and one response part.
 */
public class SegmentedSourceBundle extends AbstractSequenceBlock {

    private final ServiceRecord parameters = new ServiceRecord();


    /**
     * Instantiates a new bundle.
     *
     * @param name         the name
     * @param description  the description
     * @param drawingBytes the drawing bytes
     * @param timestamp    the timestamp
     */
    protected SegmentedSourceBundle(final String name, final String description, final byte[] drawingBytes, final long timestamp) {
        super(new CodecBinding[4], new CodecBinding[1], 0x01);
        writeParts[0] = new TextBodyFormatter(name);
        writeParts[1] = new TextBodyFormatter(description);
        writeParts[2] = new DrawingWrapper(new ByteStream(drawingBytes));
        writeParts[3] = new LongValueHolder(timestamp);
        readParts[0] = parameters;
    }

    /**
     * Gets the parameters.
     *
     * @return the parameters
     */
    final ServiceRecord getParameters() {
        return parameters;
    }
}
