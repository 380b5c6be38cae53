/*
 * Wraps octet-string data through its superclass, built from a name string, from raw bytes, or
 * decoded from a stream by an ASN decoder.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DocumentSource extends OctetString {

    public DocumentSource(String sourceName) {
        super(sourceName);
    }

    public DocumentSource(AsnDecoder asnDecoder, InputStream inputStream, int length) throws IOException {
        super(asnDecoder, inputStream, length);
    }

    public DocumentSource(byte[] data) {
        super(data);
    }
}
