package unnamed;

public class BytePair2 {
    /**
     * the first byte
     */
    public byte first;
    /**
     * the second byte
     */
    public byte second;

    /**
     * Instantiates a new bytePair.
     *
     * @param first the first
     * @param second the second
     */
    public BytePair2(byte first, byte second) {
        this.first = first;
        this.second = second;
    }
}
