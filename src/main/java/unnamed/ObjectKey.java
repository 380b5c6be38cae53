/*
 * An SNMP INTEGER (Integer32, BER type 2): versions, request ids, error indexes, engine boots and
 * times; also used as a map key by number.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ObjectKey extends AsnValue {

    private static final long serialVersionUID = 1L;

    private int value;

    public ObjectKey() {
    }

    public ObjectKey(int value) {
        this.value = value;
    }

    public int getSyntax() {
        return 2;
    }

    public Object copy() {
        return new ObjectKey(value);
    }

    public void decode(BerInput in) throws IOException {
        ByteHolder type = new ByteHolder();
        int v = BerCodec.decodeInteger(in, type);
        if (type.getValue() != 2) {
            throw new IOException("Wrong type encountered when decoding Integer: " + type.getValue());
        }
        value = v;
    }

    public void encode(OutputStream out) throws IOException {
        BerCodec.encodeInteger(out, (byte) 2, value);
    }

    public int getEncodedLength() {
        int length = 4;
        while (length > 1 && ((value >> (8 * (length - 1) - 1)) == 0 || (value >> (8 * (length - 1) - 1)) == -1)) {
            length--;
        }
        return length + 2;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    public int compareTo(Object o) {
        int other = ((ObjectKey) o).value;
        return value < other ? -1 : value > other ? 1 : 0;
    }

    public boolean equals(Object o) {
        return (o instanceof ObjectKey) && ((ObjectKey) o).value == value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return Integer.toString(value);
    }
}
