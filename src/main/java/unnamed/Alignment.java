/*
 * Maps each alignment constant to a string value and resolves such a string back to its constant.
 */
package unnamed;

public enum Alignment
{
    LEFT("left"),
    RIGHT("right"),
    CENTER("center"),
    CENTER_GROUP("centerGroup");

    private Alignment(String value)
    {
        this.value = value;
    }

    public static Alignment[] valuesCopy()
    {
        return values().clone();
    }

    /**
     * Matching is exact and case-sensitive; null matches nothing, so it also throws
     * IllegalArgumentException.
     */
    public static Alignment fromValue(String value)
    {
        Alignment alignments[] = valuesCopy();
        for(int i = 0; i < alignments.length; i++)
            if(alignments[i].value.equals(value))
                return alignments[i];

        throw new IllegalArgumentException(value);
    }

    private final String value;
}
