/*
 * Pairs a fixed owner matcher with a mutable int that starts at 5.
 */
package unnamed;

public class OwnedValue {
    final PlusSuffixMatcher owner;
    int value;

    protected OwnedValue(PlusSuffixMatcher owner) {
        this.owner = owner;
        this.value = 5;
    }
}
