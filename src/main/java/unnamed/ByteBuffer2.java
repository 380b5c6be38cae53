/*
 * NDR primitive of type 2 written and read as its raw bytes; the byte array is held and changed in
 * place as DataValue does.
 */
package unnamed;

public class ByteBuffer2 extends DataValue {
    public ByteBuffer2(byte[] data) {
        super(data);
    }
}
