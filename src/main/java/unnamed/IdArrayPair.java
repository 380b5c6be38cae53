/*
 * Pairs an int id with an int array; getValues returns the stored array reference itself, not a
 * copy.
 */
package unnamed;

public class IdArrayPair {

  final int id;
  final int[] values;

  IdArrayPair(final int id, final int[] values) {
    this.id = id;
    this.values = values;
  }

  public int[] getValues() {
    return this.values;
  }
}
