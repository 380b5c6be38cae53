/*
 * TypedRecord built with byte 117; getTailLength always throws UnsupportedOperationException.
 */
package unnamed;

public class UnsupportedStub extends TypedRecord {
    UnsupportedStub() {
        super((byte) 117);
    }

    @Override
    public int getTailLength() {
        throw new UnsupportedOperationException();
    }
}
