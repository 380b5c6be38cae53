/*
 * Pairs an int code with a string label. Both are fixed at construction and only exposed through
 * getters.
 */
package unnamed;

public class LabeledCode
{
    private final int code;
    private final String label;
    
    public LabeledCode(final int code, final String label)
    {
        this.code  = code;
        this.label = label;
    }

    /** @return {@link #code} */
    public int getCode()
    {
        return code;
    }

    /** @return {@link #label} */
    public String getLabel()
    {
        return label;
    }
}
