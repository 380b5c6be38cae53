/*
 * An LDAP result read from a tagged sequence: the result code, the matched DN, the error message
 * and the referral.
 */
package unnamed;

public interface TaggedSequence {
    AsnTag getTag();

    EnumeratedValue getKind();

    BinaryTextData getBinaryText();

    DocumentSource getDocumentSource();

    UrlSequence getBlock();
}
