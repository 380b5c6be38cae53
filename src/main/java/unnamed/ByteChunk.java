package unnamed;

/**
 * Pairs a byte array, kept as given and not copied, with a separate length.
 */
class ByteChunk {

    final byte[] data;
    final int length;

    ByteChunk(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
