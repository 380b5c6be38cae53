/*
 * Five punctuation kinds with their attribute strings, matched case-sensitively by fromValue, so
 * "emDash" resolves but "emdash" does not. Unknown or null input throws IllegalArgumentException
 * carrying that input.
 */
package unnamed;

public enum Punctuation {
    HYPHEN("hyphen"),
    PERIOD("period"),
    COLON("colon"),
    EM_DASH("emDash"),
    EN_DASH("enDash");
    
    private final String value;

    private Punctuation(String v) {
        this.value = v;
    }

    public static Punctuation fromValue(String v) {
        Punctuation[] punctuations = cloneValues();
        int count = punctuations.length;
        for (int i = 0; i < count; i++) {
            Punctuation c = punctuations[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static Punctuation[] cloneValues() {
        return values().clone();
    }
}
