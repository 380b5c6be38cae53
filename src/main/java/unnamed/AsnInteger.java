/*
 * Holds an ASN.1 INTEGER under the shared INTEGER_TAG; a value comes either from an int or from an
 * AsnDecoder reading length bytes of a stream, and encoding is handed to a PartSerializer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AsnInteger extends NumericIdentifier {
    public static final AsnTag INTEGER_TAG = new AsnTag(0, false, 2);

    public AsnInteger(int value) {
        super(INTEGER_TAG, value);
    }

    public AsnInteger(AsnDecoder decoder, InputStream input, int length) throws IOException {
        super(INTEGER_TAG, (Long) decoder.decodeNumeric(input, length));
    }

    @Override
    public final void encode(PartSerializer writer, OutputStream output) throws IOException {
        writer.write(this, output);
    }

    @Override
    public String toString() {
        // Appends the value, read back as a long, after the superclass text.
        return super.toString() + "INTEGER: " + this.longValue();
    }

}
