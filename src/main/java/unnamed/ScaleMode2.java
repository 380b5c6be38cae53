/*
 * Two scaling modes, each tied to a text label that value returns and fromLabel searches.
 */
package unnamed;

public enum ScaleMode2 {

    EDGE("edge"),
    
    FACTOR("factor");

    /**
     * Fields
     */

    private final String m_value;

    /**
     * Methods
     */

    private ScaleMode2(String value) {

        this.m_value = value;
    }

    public static ScaleMode2[] copyValues() {
        return values().clone();
    }

    public String value() {
        return m_value;
    }

    /**
     * Compares labels exactly and case-sensitively over a copied array; no match, or null, throws
     * IllegalArgumentException carrying the given text.
     */
    public static ScaleMode2 fromLabel(String value) {

        ScaleMode2[] values = ScaleMode2.copyValues();
        for (int count = 0; count < values.length; count++) {
            if (values[count].value().equals(value)) {
                return values[count];
            }
        }
        throw new IllegalArgumentException(value);
    }

}
