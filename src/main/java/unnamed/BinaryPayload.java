/*
 * Wraps a byte array as a ListRecord3, always passing 3 as the second argument.
 */
package unnamed;

public class BinaryPayload extends ListRecord3 {

    protected BinaryPayload(byte[] data) {
        super(data, 3);
    }
}
