/*
 * An LDAP result in four parts: the result code, the matched DN, the error message and the
 * optional referral.
 */
package unnamed;

public interface SequenceParts {
    EnumeratedValue getFirstPart();

    BinaryTextData getSecondPart();

    DocumentSource getThirdPart();

    UrlSequence getOptionalPart();
}
