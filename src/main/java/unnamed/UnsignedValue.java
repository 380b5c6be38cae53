/*
 * An SNMP Unsigned32 value (BER type 66), as typed with "u" on a request line.
 */
package unnamed;

public class UnsignedValue extends LongValue {

    private static final long serialVersionUID = 1L;

    public UnsignedValue() {
    }

    public UnsignedValue(long value) {
        super(value);
    }

    public Object copy() {
        return new UnsignedValue(value);
    }
}
