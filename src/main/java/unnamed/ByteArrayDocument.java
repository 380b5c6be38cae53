/*
 * Wraps a byte array by passing it straight to OctetString's constructor.
 */
package unnamed;

public class ByteArrayDocument extends OctetString {
    public ByteArrayDocument(byte[] argument) {
        super(argument);
    }
}
