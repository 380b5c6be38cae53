/*
 * The result of a modify request (LDAP protocol operation 7) in the second LDAP client's messages
 * (LdapMessage2, BasicValue): result code, matched DN, error message and optional referrals.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ModifyResponse extends CompositeSequence {

    public ModifyResponse(EnumeratedValue resultCode, BinaryTextData matchedDn,
            DocumentSource message, UrlSequence referrals) {
        super(resultCode, matchedDn, message, referrals);
    }

    public ModifyResponse(AsnDecoder decoder, InputStream input, int length) throws IOException {
        super(decoder, input, length);
    }

    @Override
    public final AsnTag getTag() {
        return new AsnTag(1, true, 7);
    }
}
