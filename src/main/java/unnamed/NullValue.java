/*
 * An SNMP NULL (BER type 5), or one of the exceptions that an agent answers in its place:
 * noSuchObject (128), noSuchInstance (129) and endOfMibView (130).
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class NullValue extends AsnValue {

    private static final long serialVersionUID = 1L;

    private int syntax = 5;

    public NullValue() {
    }

    public NullValue(int exceptionSyntax) {
        this.syntax = exceptionSyntax;
    }

    public static boolean isExceptionSyntax(int syntax) {
        return syntax == 128 || syntax == 129 || syntax == 130;
    }

    public int getSyntax() {
        return syntax;
    }

    public Object copy() {
        return new NullValue(syntax);
    }

    public void decode(BerInput in) throws IOException {
        ByteHolder type = new ByteHolder();
        int length = BerCodec.decodeHeader(in, type);
        int t = type.getValue() & 0xFF;
        if (t != 5 && !isExceptionSyntax(t)) {
            throw new IOException("Wrong type encountered when decoding Null: " + t);
        }
        if (length != 0) {
            throw new IOException("Invalid Null length: " + length);
        }
        syntax = t;
    }

    public void encode(OutputStream out) throws IOException {
        BerCodec.encodeHeader(out, syntax, 0);
    }

    public int getEncodedLength() {
        return 2;
    }

    public int compareTo(Object o) {
        return syntax - ((NullValue) o).syntax;
    }

    public boolean equals(Object o) {
        return (o instanceof NullValue) && ((NullValue) o).syntax == syntax;
    }

    public int hashCode() {
        return syntax;
    }

    public String toString() {
        switch (syntax) {
        case 128:
            return "noSuchObject";
        case 129:
            return "noSuchInstance";
        case 130:
            return "endOfMibView";
        default:
            return "Null";
        }
    }
}
