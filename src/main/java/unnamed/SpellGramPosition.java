/*
 * Four spelling and grammar boundary markers with their attribute strings; fromValue scans a copy
 * of the constants and throws IllegalArgumentException carrying the input on no match.
 */
package unnamed;

public enum SpellGramPosition {
    SPELL_START("spellStart"),
    SPELL_END("spellEnd"),
    GRAM_START("gramStart"),
    GRAM_END("gramEnd");
    
    private final String value;

    private SpellGramPosition(String v) {
        this.value = v;
    }

    public static SpellGramPosition fromValue(String v) {
        SpellGramPosition[] positions = cloneValues();
        int count = positions.length;
        for (int i = 0; i < count; i++) {
            SpellGramPosition c = positions[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static SpellGramPosition[] cloneValues() {
        return values().clone();
    }
}
