/*
 * Holds a reference to its host matcher and a package-visible int value that starts at 2.
 */
package unnamed;

public class ValueHolder3
{
    final PlusSuffixMatcher host;

    int value;

    protected ValueHolder3(PlusSuffixMatcher host)
    {
        this.host = host;
        this.value = 2;
    }
}
