/*
 * Root of the SNMP variable types: each one knows its BER type (its syntax), encodes itself onto
 * a stream, decodes itself from a BerInput, reports its encoded length and copies itself.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class AsnValue implements Serializable, Comparable, Cloneable {

    private static final long serialVersionUID = 1L;

    public abstract int getSyntax();

    public abstract Object copy();

    public abstract void decode(BerInput in) throws IOException;

    public abstract void encode(OutputStream out) throws IOException;

    public abstract int getEncodedLength();

    public int toInt() {
        throw new UnsupportedOperationException();
    }

    public long toLong() {
        return toInt();
    }

    public Object clone() {
        return copy();
    }
}
