/*
 * Sets the inherited key to 0x10EA, which is 4330 decimal, both on construction and on reset.
 */
package unnamed;

public class XorStreamKey extends ByteStreamCipher {
    public static final byte[] KEY_VALUES = new byte[]{5, 6, 7, 8};

    public XorStreamKey() {
        super();
        this.key = 0x10EA;
    }

    public void reset() {
        this.key = 4330;
    }
}
