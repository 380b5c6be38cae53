/*
 * Maps each mail-merge target constant to its string form and resolves a string back to its
 * constant.
 */
package unnamed;

public enum MailMergeTarget
{

	CATALOG ("catalog"), 
	ENVELOPES ("envelopes"), 
	MAILING_LABELS ("mailingLabels"), 
	FORM_LETTERS ("formLetters"), 
	EMAIL ("email"), 
	FAX ("fax");
    private final String value;


    MailMergeTarget(String v)
    {
        value = v;
    }

    /**
     * Linear, case-sensitive match on the string form: "email" gives EMAIL, while "Email", null or
     * an unknown value throws IllegalArgumentException.
     */
    public static MailMergeTarget fromValue(String v)
    {
       MailMergeTarget values[] = valuesCopy();
        for (int i = 0; i < values.length; i++)
            if (values[i].value.equals(v))
                return values[i];

        throw new IllegalArgumentException(v);
    }

    public static MailMergeTarget [] valuesCopy()
    {
        return values().clone();
    }
}
