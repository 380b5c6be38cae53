/*
 * Base of the SNMP values that hold an unsigned 32-bit number (Counter, Gauge, TimeTicks),
 * encoded as BER unsigned integers under the type that each subclass gives.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class LongValue extends AsnValue {

    private static final long serialVersionUID = 1L;

    protected long value;

    public LongValue() {
    }

    public LongValue(long value) {
        setValue(value);
    }

    public int getSyntax() {
        return 66;
    }

    public Object copy() {
        return new LongValue(value);
    }

    public void decode(BerInput in) throws IOException {
        ByteHolder type = new ByteHolder();
        long l = BerCodec.decodeUnsigned(in, type);
        if ((type.getValue() & 0xFF) != getSyntax()) {
            throw new IOException("Wrong type encountered when decoding " + getClass().getName() + ": " + type.getValue());
        }
        setValue(l);
    }

    public void encode(OutputStream out) throws IOException {
        BerCodec.encodeUnsigned(out, (byte) getSyntax(), value);
    }

    public int getEncodedLength() {
        return value < 0x80L ? 3 : value < 0x8000L ? 4 : value < 0x800000L ? 5 : value < 0x80000000L ? 6 : 7;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        if (value < 0 || value > 0xFFFFFFFFL) {
            throw new IllegalArgumentException("Argument must be an unsigned 32bit value");
        }
        this.value = value;
    }

    public void assignValue(long value) {
        setValue(value);
    }

    public int toInt() {
        return (int) value;
    }

    public long toLong() {
        return value;
    }

    public int compareTo(Object o) {
        long other = ((LongValue) o).value;
        return value < other ? -1 : value > other ? 1 : 0;
    }

    public boolean equals(Object o) {
        return (o instanceof LongValue) && ((LongValue) o).value == value;
    }

    public int hashCode() {
        return (int) value;
    }

    public String toString() {
        return Long.toString(value);
    }
}
