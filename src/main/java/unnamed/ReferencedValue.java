/*
 * Pairs a MibTableBase owner with a public int value that starts at 3.
 */
package unnamed;

public class ReferencedValue {

  protected ReferencedValue(final MibTableBase owner) {
    this.owner = owner;
    this.value = 0x03;
  }

  final MibTableBase owner;

  public int value;

}
