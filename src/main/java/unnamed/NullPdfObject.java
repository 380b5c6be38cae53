/*
 * ASN.1 null atom that shares one static tag built from 0, false and 5; encoding is handed to the
 * serializer, and toString appends a NULL marker to the base text.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class NullPdfObject extends Atom {

    public final static AsnTag NULL_TYPE = new AsnTag(0, false, 5);

    public NullPdfObject() {
        super(NULL_TYPE);
    }

    @Override
    public final void encode(PartSerializer serializer, OutputStream stream) throws IOException {
        serializer.write(this, stream);
    }

    @Override
    public String toString() {
        return super.toString() + "NULL: \"\"";
    }
}
