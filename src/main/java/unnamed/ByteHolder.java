/*
 * A mutable holder for one byte, starting at 0.
 */
package unnamed;

public class ByteHolder {
    byte value = 0;

    public byte getValue() {
        return this.value;
    }

    public void setValue(byte value) {
        this.value = value;
    }
}
