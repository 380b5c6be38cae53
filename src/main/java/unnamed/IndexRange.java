/*
 * Declares a range with first and last bounds and a lookup that takes an index and a Rankable.
 */
package unnamed;

public interface IndexRange {
    Rankable locate(int i, Rankable rankable);

    int first();

    int last();
}
