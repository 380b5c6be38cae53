/*
 * An SNMP Gauge32 / Unsigned32 (BER type 66): an unsigned 32-bit number; Counter builds on it.
 */
package unnamed;

public class UnsignedIntegerValue extends LongValue {

    private static final long serialVersionUID = 1L;

    public UnsignedIntegerValue() {
    }

    public UnsignedIntegerValue(long value) {
        super(value);
    }

    public Object copy() {
        return new UnsignedIntegerValue(value);
    }
}
