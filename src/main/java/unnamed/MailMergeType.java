/*
 * Maps each mail-merge kind to its string form. fromValue scans the constants in order and throws
 * IllegalArgumentException carrying the text when none matches.
 */
package unnamed;

public enum MailMergeType
{
  CATALOG("catalog"),
  ENVELOPES("envelopes"),
  MAILING_LABELS("mailingLabels"),
  FORM_LETTERS("formLetters"),
  EMAIL("email"),
  FAX("fax");

    private final String value;

    MailMergeType(String value) {
        this.value = value;
    }

    public static MailMergeType fromValue(String str) {
        MailMergeType[] elements = getValues();
        final int len = elements.length;
        for (int i = 0; i < len; i++) {
            // The match is case-sensitive, and a null str matches nothing, so it ends in the
            // exception.
            if (elements[i].value.equals(str)) {
                return elements[i];
            }
        }
        throw new IllegalArgumentException(str);
    }

    public static MailMergeType[] getValues() {
        return values().clone();
    }
}
