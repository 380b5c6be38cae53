package unnamed;

/**
 * Base of the codecs; holds the key arrays and the produced output.
 */
abstract class AbstractCodec {

    /**
     * The encoded output
     */
    protected byte[] encoded;

    /**
     * The decoded output
     */
    protected byte[] decoded;

    /**
     * The input key byte array
     */
    protected final byte[] inputKey;

    /**
     * The output key byte array
     */
    protected final byte[] outputKey;

    /**
     * Key arrays are kept as given; later changes by the caller are seen by the codec.
     */
    AbstractCodec(byte[] inputKey, byte[] outputKey) {
        this.inputKey = inputKey;
        this.outputKey = outputKey;
    }

    /**
     * Returns the decoded output
     *
     * @return The decoded output
     */
    public final byte[] getDecoded() {
        // Stays null until process has produced a decoded output.
        return decoded;
    }

    /**
     * Returns the encoded output
     *
     * @return The encoded output
     */
    public final byte[] getEncoded() {
        return encoded;
    }

    /**
     * Implemented method to handle conversion of the given source
     *
     * @param source The source to convert
     */
    public abstract void process(EventArg source);

}
