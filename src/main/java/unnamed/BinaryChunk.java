package unnamed;

/**
 * Holds a byte array with start and end positions, a type code and a length hint. attachTo makes
 * it the context's current binaryChunk and replaces any earlier one.
 */
class BinaryChunk {
    public byte[] data;
    int end;
    int lengthHint;
    /**
     * Starts true with either constructor.
     */
    boolean ready = true;
    int start;
    int typeCode;

    BinaryChunk() {
    }

    BinaryChunk(int i, int i2) {
        this.lengthHint = i2;
        this.typeCode = i;
    }

    public void attachTo(RenderContext RenderContext) {
        RenderContext.binaryChunk = this;
    }
}
