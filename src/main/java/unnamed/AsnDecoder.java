/*
 * Decodes ASN.1 elements from a stream; the typed values call back for their contents.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public interface AsnDecoder extends Serializable {
    /**
     * Decodes one element; consumed[0] receives the number of octets it took.
     */
    Atom decodeElement(InputStream in, int[] consumed) throws IOException;

    Object decodeNumeric(InputStream in, int length) throws IOException;

    Object decodeOctetString(InputStream in, int length) throws IOException;

    Object decodeBoolean(InputStream in, int length) throws IOException;
}
