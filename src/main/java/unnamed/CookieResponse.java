/*
 * Decodes a response control's BER content, which must be a sequence holding an integer version
 * followed by an octet-string cookie. Any other shape makes the constructor throw IOException.
 */
package unnamed;

import java.io.IOException;

public class CookieResponse extends ResponseControl {
    private byte[] cookieBytes;
    private int version;

    public CookieResponse(String name, boolean persistent, byte[] content) throws IOException {
        super(name, persistent, content);

        BerDecoder reader = new BerDecoder();
        if (reader != null) {
            Atom p_seq = reader.decode(content);
            if (p_seq == null || (!(p_seq instanceof Sequence))) {
                throw new IOException("Decoding error");
            }
            // Element 0 must be an integer and element 1 an octet string. A null or a different
            // type at either position is a decoding error.
            Atom pMyPdu = ((Sequence) p_seq).getElement(0);
            if (pMyPdu == null || (!(pMyPdu instanceof AsnInteger))) {
                throw new IOException("Decoding error");
            }
            version = ((AsnInteger) pMyPdu).intValue();

            pMyPdu = ((Sequence) p_seq).getElement(1);
            if (pMyPdu == null || (!(pMyPdu instanceof OctetString))) {
                throw new IOException("Decoding error");
            }
            cookieBytes = ((OctetString) pMyPdu).byteValue();
        } else {
            throw new IOException("Decoding error");
        }
    }

    /**
     * @return the cookie bytes, or null if there are none
     */

    public byte[] getCookie() {
        // An empty cookie is returned as null, so callers test for null rather than for length.
        return cookieBytes.length == 0 ? null : cookieBytes;
    }
}
