/*
 * Maps four proofing mark kinds, spell and grammar start and end, to their string keys.
 */
package unnamed;

public enum ProofingMarkType {
    SPELL_START("spellStart"),
    SPELL_END("spellEnd"),
    GRAM_START("gramStart"),
    GRAM_END("gramEnd");
    private final String value;

    private ProofingMarkType(String val) {
        this.value = val;
    }

    /**
     * Exact, case-sensitive match on the key; an unknown key or null throws
     * IllegalArgumentException carrying the input.
     */
    public static ProofingMarkType fromValue(String v) {
        ProofingMarkType[] valueArr = getValues();
        for (int i = 0; i < valueArr.length; i++) {
            if (valueArr[i].value.equals(v)) {
                return valueArr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static ProofingMarkType[] getValues() {
        return values().clone();
    }
}
