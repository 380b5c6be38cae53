/*
 * The LDAP delete response: an LDAP result tagged [APPLICATION 11].
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class DeleteResult extends StreamSource
{
    public DeleteResult(final EnumeratedValue resultCode, final PartUri matchedDn, final DocumentSource errorMessage,
        final UrlSequence referral) {
        super(resultCode, matchedDn, errorMessage, referral);
    }

    public DeleteResult(final AsnDecoder decoder, final InputStream in, int length) throws IOException {
        super(decoder, in, length);
    }

    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 11);
    }
}
