/*
 * Holds a mutable int that starts at 2, linked to the PlusSuffixMatcher passed in.
 */
package unnamed;

public class ValueHolder5
{

    final PlusSuffixMatcher owner;

    public int value;

    protected ValueHolder5(PlusSuffixMatcher plusSuffixMatcher)
    {
        owner = plusSuffixMatcher;
        value = 2;
    }
}
