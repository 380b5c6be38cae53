/*
 * Wraps a byte array as a LevelRecord, always passing 3 as the second argument.
 */
package unnamed;

public class BinaryPayload extends LevelRecord {

    protected BinaryPayload(byte[] data) {
        super(data, 3);
    }
}
