/*
 * Represents an ASN.1 ENUMERATED value under universal tag number 10. It decodes its number
 * through an AsnDecoder and encodes by handing itself to a PartSerializer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EnumeratedValue extends NumericIdentifier {
    public static final AsnTag enumTag = new AsnTag(0, false, 10);

    public EnumeratedValue(int i) {
        super(enumTag, i);
    }

    public EnumeratedValue(AsnDecoder is, InputStream option, int length) throws IOException {
        // The decoded numeric is cast to Long, so the decoder must return a Long for this call.
        super(enumTag, (Long) is.decodeNumeric(option, length));
    }

    @Override
    public final void encode(PartSerializer app, OutputStream stream) throws IOException {
        app.write(this, stream);
    }

    @Override
    public String toString() {
        return super.toString() + "ENUMERATED: " + longValue();
    }
}
