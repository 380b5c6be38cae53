/*
 * A ByteSequence that holds no bytes; ByteSequence.EMPTY is the one instance that callers share.
 */
package unnamed;

final class EmptyByteSequence implements ByteSequence {

    @Override
    public byte byteAt(int i) {
        throw new IndexOutOfBoundsException("index: " + i + ", length: 0");
    }

    @Override
    public int length() {
        return 0;
    }
}
